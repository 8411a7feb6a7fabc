/*
 * Resolves the SearchViewModel through Koin, in the view model store of whatever ownerProvider
 * returns, with the fragment's creation extras and Koin scope. The cast fails if that owner is not
 * a ViewModelStoreOwner.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import com.belsaro.ui.features.search.SearchViewModel

internal class ViewModelResolver(private val fragment: Fragment, private val ownerProvider: () -> Any) : () -> SearchViewModel {
    override operator fun invoke(): SearchViewModel =
        resolveViewModel(SearchViewModel::class, ((ownerProvider()) as ViewModelStoreOwner).viewModelStore, null, fragment.defaultViewModelCreationExtras, null, fragment.getKoinScope(), null)
}
