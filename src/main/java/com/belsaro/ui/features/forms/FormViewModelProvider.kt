/*
 * Resolves a DeleteAllSheetViewModel through Koin each time it is invoked. The instance is kept in
 * the ViewModelStore of whatever owner the supplier returns at call time, so sharing that owner
 * shares the instance. The fragment's own creation extras and Koin scope are used.
 */
package com.belsaro.ui.features.forms

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

internal class FormViewModelProvider(
    private val fragment: Fragment,
    private val viewModelOwnerProvider: () -> ViewModelStoreOwner
) : () -> DeleteAllSheetViewModel {

    override fun invoke(): DeleteAllSheetViewModel {
        // The owner is fetched on every call rather than captured once, so the supplier must be
        // able to return it at that moment.
        val viewModelStore = viewModelOwnerProvider().viewModelStore
        return resolveViewModel(
            DeleteAllSheetViewModel::class,
            viewModelStore,
            extras = fragment.defaultViewModelCreationExtras,
            qualifier = null,
            scope = fragment.getKoinScope(),
            parameters = null
        )
    }
}
