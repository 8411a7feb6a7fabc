package com.belsaro.ui.features.intro

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

/**
 * ownerProvider must return a ViewModelStoreOwner, or the cast throws ClassCastException.
 */
private class IntroViewModelProvider2(
    private val fragment: Fragment,
    private val ownerProvider: () -> Any,
) : () -> IntroViewModel2 {
    override fun invoke(): IntroViewModel2 {
        // Scoped to the owner's store, but built with this fragment's extras and Koin scope.
        return resolveViewModel(
            vmClass = IntroViewModel2::class,
            viewModelStore = (ownerProvider() as ViewModelStoreOwner).viewModelStore,
            extras = fragment.defaultViewModelCreationExtras,
            qualifier = null,
            scope = fragment.getKoinScope(),
            parameters = null
        )
    }
}
