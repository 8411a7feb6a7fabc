/*
 * Resolves a SessionViewModel through Koin on each call. The store comes from the owner produced
 * at call time, while the creation extras and Koin scope come from the fragment, so the view model
 * is held in the owner's store.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

internal class LoginViewModelLazy(
    private val fragment: Fragment,
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> SessionViewModel {
    override fun invoke(): SessionViewModel {
        val owner = ownerProducer()

        return resolveViewModel(
            SessionViewModel::class,
            owner.viewModelStore,
            extras = fragment.defaultViewModelCreationExtras,
            qualifier = null,
            scope = fragment.getKoinScope(),
            parameters = null
        )
    }
}
