/*
 * Fetches PayDistributionViewModel through Koin. It uses the host activity's ViewModelStore, so
 * fragments under the same activity get the same instance, while the creation extras and Koin
 * scope come from the fragment. The activity is looked up on every call, which requires the
 * fragment to be attached.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import androidx.fragment.app.Fragment
import com.belsaro.ui.features.connection.paydistribution.PayDistributionViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

/** Resolves [PayDistributionViewModel] from an owner. */
internal class PayDistributionViewModelResolver(
    private val fragment: Fragment,
    private val viewOwnerProvider: RequireActivityProvider,
) : () -> PayDistributionViewModel {

    override fun invoke() =
        resolveViewModel(
            PayDistributionViewModel::class,
            viewOwnerProvider().viewModelStore,
            extras = fragment.defaultViewModelCreationExtras,
            qualifier = null,
            scope = fragment.getKoinScope(),
            parameters = null,
        )
}
