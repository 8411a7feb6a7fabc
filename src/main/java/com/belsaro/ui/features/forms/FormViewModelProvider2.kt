/*
 * Resolves the form view model through Koin. The owner provider is called on each invoke to get
 * the store, and the fragment supplies the creation extras and the Koin scope.
 */
package com.belsaro.ui.features.forms

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

internal class FormViewModelProvider2(private val fragment: Fragment, private val storeOwnerProvider: () -> ViewModelStoreOwner) : Function0<FormViewModel> {
    override fun invoke(): FormViewModel {
        val viewModelStore = storeOwnerProvider.invoke().viewModelStore
        val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
        return resolveViewModel(FormViewModel::class, viewModelStore, null, defaultViewModelCreationExtras, null, fragment.getKoinScope(), null)
    }
}
