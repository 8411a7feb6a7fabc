/*
 * Resolves the PayrollProvidersSearchViewModel through Koin and keeps it in the ViewModelStore of
 * the owner the provider returns, reading that owner on every call.
 */
package com.belsaro.ui.features.search.payrollproviders.search

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

internal class SearchViewModelResolver(
    private val fragment: Fragment,
    private val ownerProvider: () -> ViewModelStoreOwner,
) : () -> PayrollProvidersSearchViewModel {
    override fun invoke(): PayrollProvidersSearchViewModel {
        // Extras and the Koin scope come from the fragment and storage from the owner, so the same
        // owner gets back its stored instance.
        return resolveViewModel(
            vmClass = PayrollProvidersSearchViewModel::class,
            viewModelStore = ownerProvider().viewModelStore,
            extras = fragment.defaultViewModelCreationExtras,
            qualifier = null,
            scope = fragment.getKoinScope(),
            parameters = null,
        )
    }
}
