/*
 * Resolves an IntroLoadingViewModel through Koin, in the view model store of whatever owner
 * ownerProvider returns, using the fragment's creation extras and Koin scope.
 */
package com.belsaro.ui.features.intro

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

private class IntroViewModelProvider2(
    private val fragment: Fragment,
    private val ownerProvider: () -> Any,
) : () -> IntroLoadingViewModel {
    override fun invoke(): IntroLoadingViewModel {
        // The owner is fetched anew on each invocation, and the cast throws ClassCastException if
        // it is not a ViewModelStoreOwner.
        return resolveViewModel(
            vmClass = IntroLoadingViewModel::class,
            viewModelStore = (ownerProvider() as ViewModelStoreOwner).viewModelStore,
            extras = fragment.defaultViewModelCreationExtras,
            qualifier = null,
            scope = fragment.getKoinScope(),
            parameters = null
        )
    }
}
