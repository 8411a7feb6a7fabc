/*
 * Builds LinkItemConnectingViewModel through Koin, keeping it in the view model store of whatever
 * fragment ownerProvider returns. The creation extras and Koin scope always come from the given
 * fragment, while the owner decides which store holds the instance.
 */
package com.belsaro.ui.features.connection.connecting

import androidx.fragment.app.Fragment
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

// Resolves the connecting view model through Koin using the owner's view model store.
internal class ConnectingViewModelProvider(
    private val fragment: Fragment,
    private val ownerProvider: () -> Fragment,
) : Function0<LinkItemConnectingViewModel> {
    override fun invoke(): LinkItemConnectingViewModel {
        // ownerProvider is called on every invoke, and calls that get the same store get the
        // instance already held there.
        val linkViewModel = ownerProvider().viewModelStore
        val linkExtras = fragment.defaultViewModelCreationExtras
        val linkScope = fragment.getKoinScope()
        // The null arguments are the key, the qualifier and the parameters, so the model is keyed
        // by its class alone.
        return resolveViewModel(
            LinkItemConnectingViewModel::class,
            linkViewModel,
            null,
            linkExtras,
            null,
            linkScope,
            null,
        )
    }
}
