/*
 * Resolves SearchViewModel through Koin from the supplied owner's ViewModelStore, using the
 * fragment's creation extras and Koin scope, with no qualifier or parameters.
 */
package com.belsaro.ui.features.search

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

internal class SearchViewModelProvider(
    private val fragment: Fragment,
    private val storeOwnerProvider: () -> ViewModelStoreOwner,
) : Function0<SearchViewModel> {
    override fun invoke(): SearchViewModel = resolveViewModel(
        SearchViewModel::class,
        storeOwnerProvider().viewModelStore,
        extras = fragment.defaultViewModelCreationExtras,
        qualifier = null,
        scope = fragment.getKoinScope(),
        parameters = null
    )
}
