/*
 * Resolves the search view model through Koin. The store comes from the owner provider on every
 * call, so that owner decides which store holds the instance. The creation extras and the Koin
 * scope come from the fragment.
 */
package com.belsaro.ui.features.forms

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import com.belsaro.ui.features.search.SearchViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

internal class SearchViewModelProvider(private val fragment: Fragment, private val storeOwnerProvider: () -> ViewModelStoreOwner) : Function0<SearchViewModel> {
    override fun invoke(): SearchViewModel {
        val viewModelStore = storeOwnerProvider.invoke().viewModelStore
        val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
        // The null arguments leave the key, the qualifier and the parameters unset.
        return resolveViewModel(SearchViewModel::class, viewModelStore, null, defaultViewModelCreationExtras, null, fragment.getKoinScope(), null)
    }
}
