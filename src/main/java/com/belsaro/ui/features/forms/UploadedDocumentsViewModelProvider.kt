/*
 * Resolves FormsViewModel through Koin on each call. It takes the store from whichever owner the
 * supplier yields at that time, and the extras and the Koin scope from the fragment. The owner
 * decides whether the uploaded-documents screen shares its model with other screens.
 */
package com.belsaro.ui.features.forms

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

internal class UploadedDocumentsViewModelProvider(
    val fragment: Fragment,
    val viewModelOwner: () -> ViewModelStoreOwner
) : () -> FormsViewModel {
    override fun invoke() = resolveViewModel<FormsViewModel>(
        viewModelStore = viewModelOwner().viewModelStore,
        extras = fragment.defaultViewModelCreationExtras,
        scope = fragment.getKoinScope(),
        vmClass = FormsViewModel::class,
    )
}
