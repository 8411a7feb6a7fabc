/*
 * Resolves AccountViewModel through Koin and keeps it in the view model store of the owner that
 * activityProvider returns, so fragments using the same owner share one instance; the creation
 * extras and the Koin scope come from the fragment.
 */
package com.belsaro.ui.features.common.error

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import com.belsaro.ui.global.models.AccountViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

internal class ErrorViewModelProvider(
    val fragment: Fragment,
    val activityProvider: () -> ViewModelStoreOwner,
) : () -> AccountViewModel {
    override fun invoke(): AccountViewModel = resolveViewModel(
        AccountViewModel::class,
        activityProvider().viewModelStore,
        null,
        fragment.defaultViewModelCreationExtras,
        null,
        fragment.getKoinScope(),
        null,
    )
}
