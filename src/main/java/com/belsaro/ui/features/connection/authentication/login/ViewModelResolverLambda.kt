/*
 * Resolves LinkItemConnectingViewModel through Koin when invoked. The store comes from the
 * supplied owner, while the creation extras and the Koin scope come from the fragment.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

class ViewModelResolverLambda(
    val fragment: Fragment,
    val viewModelOwnerProvider: () -> ViewModelStoreOwner
) : () -> LinkItemConnectingViewModel {
    override fun invoke(): LinkItemConnectingViewModel {
        // The owner is fetched on each call, and its store decides which instance is reused, e.g.
        // an activity owner shares one across its fragments.
        val viewModelStore = viewModelOwnerProvider.invoke().viewModelStore
        val creationExtras = fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        // The remaining null arguments pass no key, qualifier or parameters.
        return resolveViewModel(LinkItemConnectingViewModel::class, viewModelStore, null, creationExtras, null, scope, null)
    }
}
