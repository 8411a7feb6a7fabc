/*
 * Resolves LinkItemCustomBehaviourViewModel through Koin. It takes the view model store from a
 * provider and the creation extras and Koin scope from the fragment.
 */
package com.belsaro.ui.features.search.custombehavior

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

internal class ViewModelResolverLambda(
    private val fragment: Fragment,
    private val storeOwnerProvider: () -> ViewModelStoreOwner
) : () -> LinkItemCustomBehaviourViewModel {

    override fun invoke(): LinkItemCustomBehaviourViewModel {
        // storeOwnerProvider is called here, on each invoke, so the store owner is chosen at call
        // time and not at construction.
        return resolveViewModel(
            vmClass = LinkItemCustomBehaviourViewModel::class,
            viewModelStore = storeOwnerProvider().viewModelStore,
            extras = fragment.defaultViewModelCreationExtras,
            scope = fragment.getKoinScope()
        )
    }
}
