/*
 * Fetches the LoginViewModel from Koin on each call, using the provider's owner store and the
 * fragment's default extras and Koin scope, with no qualifier or parameters.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

internal class LoginViewModelResolver(
    private val fragment: Fragment,
    private val ownerProvider: () -> Any
) : Function0<LoginViewModel> {
    override fun invoke(): LoginViewModel {
        // A provider result that is not a ViewModelStoreOwner makes this cast throw.
        val owner = ownerProvider() as ViewModelStoreOwner
        return resolveViewModel(
            LoginViewModel::class, owner.viewModelStore,
            extras = fragment.defaultViewModelCreationExtras, qualifier = null, scope = fragment.getKoinScope(),
            parameters = null
        )
    }
}
