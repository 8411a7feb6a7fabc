/*
 * Supplies the MfaViewModel on demand. Each call takes the store of the fragment returned by the
 * FragmentProvider, so the model lives as long as that fragment. Koin builds the model from the
 * fragment's scope and creation extras.
 */
package com.belsaro.ui.features.connection.authentication.useraction.mfa

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.scope.Scope

/**
 * Resolves the [MfaViewModel] through Koin, kept in the view model store of the fragment
 * supplied by [owner].
 */
internal class MfaViewModelLazy(
    private val fragment: Fragment,
    private val owner: FragmentProvider,
) : () -> MfaViewModel {
    override fun invoke(): MfaViewModel {
        val viewModelStore: ViewModelStore = owner().viewModelStore
        // The fragment's default extras carry its arguments into the SavedStateHandle, where
        // MfaViewModel reads from_connecting.
        val extras = fragment.defaultViewModelCreationExtras
        val scope: Scope = fragment.getKoinScope()

        // With no qualifier or parameters, Koin fills the constructor from the scope. A repeat
        // call on the same store returns the existing instance.
        return resolveViewModel(
            vmClass = MfaViewModel::class,
            viewModelStore = viewModelStore,
            extras = extras,
            qualifier = null,
            parameters = null,
            scope = scope
        )
    }
}
