/*
 * Gets SearchViewModel through Koin and keeps it in the store of whichever owner ownerProvider
 * returns on each invoke. The extras and Koin scope still come from the fragment. Choosing the
 * owner therefore decides which screens share the instance and how long it survives.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import com.belsaro.ui.features.search.SearchViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

internal class SearchViewModelProvider(
    private val fragment: Fragment,
    private val ownerProvider: () -> ViewModelStoreOwner,
) : () -> SearchViewModel {
    override fun invoke(): SearchViewModel =
        resolveViewModel(
            vmClass = SearchViewModel::class,
            viewModelStore = ownerProvider().viewModelStore,
            extras = fragment.defaultViewModelCreationExtras,
            qualifier = null,
            scope = fragment.getKoinScope(),
            parameters = null,
        )
}
