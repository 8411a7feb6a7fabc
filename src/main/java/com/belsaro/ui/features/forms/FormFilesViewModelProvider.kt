/*
 * Callable that creates or fetches FormViewModel through Koin when invoked. It reads the store
 * from the supplied owner at that moment and takes the creation extras and the Koin scope from the
 * fragment. Which owner the supplier returns sets how long the model lives and who shares it.
 */
package com.belsaro.ui.features.forms

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

internal class FormFilesViewModelProvider(
    val fragment: Fragment,
    val viewModelOwner: () -> ViewModelStoreOwner
) : () -> FormViewModel {
    override fun invoke() = resolveViewModel<FormViewModel>(
        viewModelStore = viewModelOwner().viewModelStore,
        extras = fragment.defaultViewModelCreationExtras,
        scope = fragment.getKoinScope(),
        vmClass = FormViewModel::class,
    )
}
