/*
 * Resolves a LinkItemConnectingViewModel through Koin in the store of whatever owner the supplied
 * lambda returns, using the fragment's creation extras and Koin scope.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

/**
 * Resolves the LinkItemConnectingViewModel through Koin from the owner's ViewModelStore.
 */
internal class ConnectingViewModelProvider(
    private val fragment: Fragment,
    private val ownerProvider: () -> ViewModelStoreOwner,
) : () -> LinkItemConnectingViewModel {
    override fun invoke(): LinkItemConnectingViewModel {
        // The owner lambda is called on every invocation, so the store is looked up lazily; owners
        // sharing one store get the instance already held there instead of a new one.
        return resolveViewModel(
            LinkItemConnectingViewModel::class,
            ownerProvider().viewModelStore,
            extras = fragment.defaultViewModelCreationExtras,
            qualifier = null,
            scope = fragment.getKoinScope(),
            parameters = null,
        )
    }
}
