/*
 * Resolves the login form view model through Koin when invoked. It stores the model in the host
 * activity's view model store, so the model's lifetime follows that store. Definitions come from
 * the fragment's Koin scope.
 */
package com.belsaro.ui.features.search

import androidx.fragment.app.Fragment
import com.belsaro.ui.features.connection.authentication.login.LoginFormViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

/**
 * Function0 that resolves [LoginFormViewModel] through Koin from the view model store
 * of the activity given by [ActivityProvider2].
 */
internal class LoginViewModelProvider(
    val fragment: Fragment,
    val activityProvider: ActivityProvider2,
) : Function0<LoginFormViewModel> {
    override fun invoke(): LoginFormViewModel {
        // The fragment must be attached; ActivityProvider2 throws otherwise.
        val viewModelStore = activityProvider().viewModelStore
        val extras = fragment.defaultViewModelCreationExtras
        return resolveViewModel(
            LoginFormViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = null,
            scope = fragment.getKoinScope(),
            parameters = null
        )
    }
}
