/*
 * Resolves LinkItemViewModel through Koin each time it is invoked, using the store of the owner
 * returned by the given provider together with the fragment's creation extras and Koin scope.
 */
package com.belsaro.ui.features.search

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

internal class SearchViewModelProvider2(
    private val fragment: Fragment,
    private val viewModelStoreOwnerProvider: FragmentProvider
) : Function0<LinkItemViewModel> {
    override fun invoke(): LinkItemViewModel {
        // The owner chosen decides which store keeps the view model; a result that is not a
        // ViewModelStoreOwner throws ClassCastException.
        val viewModelStore = (viewModelStoreOwnerProvider.invoke() as ViewModelStoreOwner).viewModelStore
        return resolveViewModel(
            LinkItemViewModel::class,
            viewModelStore,
            null,
            fragment.defaultViewModelCreationExtras,
            null,
            fragment.getKoinScope(),
            null
        )
    }
}
