/*
 * Resolves a SearchViewModel through Koin in the view-model store of the owner the provider
 * returns, using the fragment's creation extras and Koin scope.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import androidx.lifecycle.ViewModelStoreOwner
import com.belsaro.ui.features.search.SearchViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

internal class FragmentSearchViewModelResolver(
    private val fragment: androidx.fragment.app.Fragment,
    private val viewModelOwnerProvider: () -> Any // Provides the ViewModelStoreOwner
) : () -> SearchViewModel {
    override fun invoke(): SearchViewModel {
        // The owner is read anew on each invoke, and a provider result that is not a
        // ViewModelStoreOwner throws a ClassCastException here.
        val owner = viewModelOwnerProvider() as ViewModelStoreOwner
        return resolveViewModel(
            SearchViewModel::class,
            owner.viewModelStore,
            null,
            fragment.defaultViewModelCreationExtras,
            null,
            fragment.getKoinScope(),
            null
        )
    }
}
