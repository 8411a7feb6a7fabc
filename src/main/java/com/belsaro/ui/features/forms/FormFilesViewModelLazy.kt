/*
 * Resolves FormViewModel through Koin on each call. It uses the view model store of whichever
 * owner the supplier returns at that moment, together with the fragment's default creation extras
 * and its Koin scope. Because the owner is chosen by the lambda, the same class can scope the
 * model to the fragment or to another owner such as its activity.
 */
package com.belsaro.ui.features.forms

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

internal class FormFilesViewModelLazy(
    val fragment: Fragment,
    val viewModelOwner: () -> ViewModelStoreOwner
) : () -> FormViewModel {
    /**
     * The supplier is called inside invoke, so the owner is not read before the model is
     * requested.
     */
    override fun invoke() = resolveViewModel<FormViewModel>(
        viewModelStore = viewModelOwner().viewModelStore,
        extras = fragment.defaultViewModelCreationExtras,
        scope = fragment.getKoinScope(),
        vmClass = FormViewModel::class,
    )
}
