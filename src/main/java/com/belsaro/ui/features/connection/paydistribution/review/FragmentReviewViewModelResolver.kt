/*
 * Resolves the PayDistributionRequestViewModel through Koin. The instance is stored in the
 * view-model store of whatever owner the provider returns, and the fragment supplies the creation
 * extras and the Koin scope.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

internal class FragmentReviewViewModelResolver(

    private val fragment: androidx.fragment.app.Fragment,
    private val viewModelOwnerProvider: () -> Any // Provides the ViewModelStoreOwner
) : () -> PayDistributionRequestViewModel {
    override fun invoke(): PayDistributionRequestViewModel {
        // The provider is typed Any, so a result that is not a ViewModelStoreOwner fails here with
        // a ClassCastException on each invoke.
        val owner = viewModelOwnerProvider() as ViewModelStoreOwner // Retrieve the owner
        return resolveViewModel(
            PayDistributionRequestViewModel::class,
            owner.viewModelStore,
            null,
            fragment.defaultViewModelCreationExtras, // Uses the creation extras of the fragment
            null,
            fragment.getKoinScope(),
            null
        )
    }
}
