/*
 * Resolves PayDistributionResultViewModel through Koin, keeping it in the view model store of the
 * fragment the owner provider returns, with this fragment's default creation extras and Koin
 * scope.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

internal class PayDistributionViewModelFactory(
    private val fragment: Fragment,
    private val ownerProvider: FragmentProvider2
) : Function0<PayDistributionResultViewModel> {
    override fun invoke(): PayDistributionResultViewModel {
        val owner = ownerProvider() as ViewModelStoreOwner
        return resolveViewModel(
            PayDistributionResultViewModel::class,
            owner.viewModelStore,
            null,
            fragment.defaultViewModelCreationExtras,
            null,
            fragment.getKoinScope(),
            null
        )
    }
}
