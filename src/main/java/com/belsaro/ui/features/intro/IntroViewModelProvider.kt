/*
 * Resolves IntroViewModel through Koin, keeping it in the ViewModelStore of a supplied owner. The
 * creation extras and the Koin scope come from the fragment.
 */
package com.belsaro.ui.features.intro

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

internal class IntroViewModelProvider(
    val fragment: Fragment,
    private val ownerProvider: () -> ViewModelStoreOwner
) : () -> IntroViewModel {

    override fun invoke(): IntroViewModel {
        // The owner is obtained on each call, not at construction.
        val viewModelStore = ownerProvider().viewModelStore
        val extras = fragment.defaultViewModelCreationExtras
        val koinScope = fragment.getKoinScope()
        return resolveViewModel(
            IntroViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = null,
            scope = koinScope,
            parameters = null
        )
    }
}
