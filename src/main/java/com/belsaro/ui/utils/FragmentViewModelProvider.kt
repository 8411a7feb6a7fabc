/*
 * Resolves a FormViewModel through Koin on each call, storing it in the host activity's
 * ViewModelStore rather than the fragment's, while taking the creation extras and the Koin scope
 * from the fragment.
 */
package com.belsaro.ui.utils

import androidx.fragment.app.Fragment
import com.belsaro.ui.features.forms.FormViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

internal class FragmentViewModelProvider(
    private val fragment: Fragment,
    private val storeOwnerProvider: RequireActivityProvider
) : () -> FormViewModel {
    override operator fun invoke(): FormViewModel {
        // This goes through requireActivity, so calling before the fragment is attached throws.
        val storeOwner = storeOwnerProvider()
        val store = storeOwner.viewModelStore
        val extras = fragment.defaultViewModelCreationExtras
        val generator = fragment.getKoinScope()
        return resolveViewModel(
            FormViewModel::class,
            viewModelStore = store,
            extras = extras,
            qualifier = null,
            scope = generator,
            parameters = null
        )
    }
}
