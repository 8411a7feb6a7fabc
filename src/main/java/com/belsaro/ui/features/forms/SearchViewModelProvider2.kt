/*
 * Callable that resolves SearchViewModel through Koin on each invocation. It uses the store of the
 * owner returned by the supplier at that time, along with the fragment's default creation extras
 * and its Koin scope. The supplier lets callers bind the search model to the fragment itself or to
 * a wider owner.
 */
package com.belsaro.ui.features.forms

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import com.belsaro.ui.features.search.SearchViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

internal class SearchViewModelProvider2(
    val fragment: Fragment,
    val viewModelOwner: () -> ViewModelStoreOwner
) : () -> SearchViewModel {
    override fun invoke() = resolveViewModel<SearchViewModel>(
        viewModelStore = viewModelOwner().viewModelStore,
        extras = fragment.defaultViewModelCreationExtras,
        scope = fragment.getKoinScope(),
        vmClass = SearchViewModel::class,
    )
}
