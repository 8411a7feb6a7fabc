/*
 * Resolves PayDistributionViewModel through Koin into the ViewModelStore that ownerProvider
 * supplies at call time. It uses the fragment's default creation extras and Koin scope. No
 * qualifier or parameters are given, so the instance comes from the scope's unqualified
 * definition, and it lives as long as the chosen owner's store.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

internal class ReviewViewModelProvider(
    private val fragment: Fragment,
    private val ownerProvider: () -> ViewModelStoreOwner,
) : () -> PayDistributionViewModel {
    override fun invoke(): PayDistributionViewModel =
        resolveViewModel(
            vmClass = PayDistributionViewModel::class,
            viewModelStore = ownerProvider().viewModelStore,
            extras = fragment.defaultViewModelCreationExtras,
            qualifier = null,
            scope = fragment.getKoinScope(),
            parameters = null,
        )
}
