/*
 * Resolves FormsSheetViewModel through Koin when invoked. The view model store comes from the
 * owner supplier, evaluated per call, while the extras and the Koin scope come from the fragment.
 * Passing an activity as owner shares one model among the fragments of that activity.
 */
package com.belsaro.ui.features.forms

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

internal class FormsViewModelProvider(
    val fragment: Fragment,
    val viewModelOwner: () -> ViewModelStoreOwner
) : () -> FormsSheetViewModel {
    override fun invoke() = resolveViewModel<FormsSheetViewModel>(
        viewModelStore = viewModelOwner().viewModelStore,
        extras = fragment.defaultViewModelCreationExtras,
        scope = fragment.getKoinScope(),
        vmClass = FormsSheetViewModel::class,
    )
}
