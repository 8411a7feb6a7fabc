/*
 * Lazily builds a ConnectionAccountHandler for a fragment on first access, combining Koin-resolved
 * dependencies with activity-scoped view models.
 */
package com.belsaro.ui.global

import androidx.fragment.app.Fragment
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getActivityViewModel

internal fun Fragment.fragmentViewModelLazy() = lazy {
    ConnectionAccountHandler(
        appState = get(),
        analytics = get(),
        searchModel = getActivityViewModel(),
        formViewModel = getActivityViewModel(),
        exceptionHandler = get(),
    )
}
