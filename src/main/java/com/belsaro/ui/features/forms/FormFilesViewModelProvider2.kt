/*
 * Resolves FormsViewModel through Koin, keeping it in the ViewModelStore of the activity returned
 * by ownerProvider rather than the fragment's own store, so fragments of that activity resolving
 * it share one instance. Creation extras and the Koin scope are taken from fragment.
 */
package com.belsaro.ui.features.forms

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

internal class FormFilesViewModelProvider2(
    private val fragment: Fragment,
    private val ownerProvider: FragmentActivityProvider2,
) : () -> FormsViewModel {
    override fun invoke(): FormsViewModel {
        val fragmentActivity = ownerProvider.invoke() as ViewModelStoreOwner

        return resolveViewModel(
            FormsViewModel::class,
            fragmentActivity.viewModelStore,
            extras = fragment.defaultViewModelCreationExtras,
            qualifier = null,
            scope = fragment.getKoinScope(),
            parameters = null
        )
    }
}
