package com.belsaro.ui.features.connection.error

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import com.belsaro.ui.features.search.SearchViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

/**
 * Resolves SearchViewModel in the store of whatever owner ownerProvider returns; extras and Koin
 * scope come from the fragment.
 */
internal class SearchViewModelProvider(
    private val fragment: Fragment,
    private val ownerProvider: () -> ViewModelStoreOwner,
) : () -> SearchViewModel {
    override fun invoke(): SearchViewModel = resolveViewModel(
        SearchViewModel::class,
        ownerProvider().viewModelStore,
        extras = fragment.defaultViewModelCreationExtras,
        qualifier = null,
        scope = fragment.getKoinScope(),
        parameters = null,
    )
}
