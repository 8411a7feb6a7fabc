/*
 * Resolves a SearchViewModel through Koin, in the view model store of the owner that ownerProvider
 * returns, using the fragment's default creation extras and Koin scope.
 */
package com.belsaro.ui.features.intro

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import com.belsaro.ui.features.search.SearchViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

private class LazyViewModelProvider(
    private val fragment: Fragment,
    private val ownerProvider: () -> Any,
) : () -> SearchViewModel {
    override fun invoke(): SearchViewModel {
        // ownerProvider is called on every invocation, and the cast throws ClassCastException when
        // its result is not a ViewModelStoreOwner.
        return resolveViewModel(
            vmClass = SearchViewModel::class,
            viewModelStore = (ownerProvider() as ViewModelStoreOwner).viewModelStore,
            extras = fragment.defaultViewModelCreationExtras,
            qualifier = null,
            scope = fragment.getKoinScope(),
            parameters = null
        )
    }
}
