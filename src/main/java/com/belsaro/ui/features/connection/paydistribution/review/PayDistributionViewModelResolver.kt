/*
 * Resolves an AllocationViewModel through Koin in the view-model store of the owner the provider
 * yields, so the instance lives as long as that owner's store, using the fragment's creation
 * extras and Koin scope.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

internal class PayDistributionViewModelResolver(
    private val fragment: Fragment,
    private val viewModelOwnerProvider: () -> Any // ViewModelStoreOwner provider
) : (() -> AllocationViewModel) {
    override fun invoke(): AllocationViewModel {
        // The provider returns Any, so anything other than a ViewModelStoreOwner throws a
        // ClassCastException here on invoke.
        val owner = viewModelOwnerProvider() as ViewModelStoreOwner
        return resolveViewModel(
            AllocationViewModel::class,
            owner.viewModelStore,
            null,
            fragment.defaultViewModelCreationExtras,
            null,
            fragment.getKoinScope(),
            null
        )
    }
}
