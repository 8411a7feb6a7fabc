/*
 * Produces a FormViewModel on demand through Koin, taking the ViewModelStore from the owner
 * returned by ownerProducer, creation extras from the fragment's defaults and the Koin scope from
 * the fragment.
 */
package com.belsaro.ui.features.forms

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

internal class FragmentViewModelLazy(private val fragment: Fragment,private val ownerProducer: Function0<ViewModelStoreOwner>) : Function0<FormViewModel> {
    override fun invoke(): FormViewModel {
        // ownerProducer is called only when invoke runs, so the owner is chosen at resolution
        // time.
        val owner = ownerProducer.invoke().viewModelStore
        val creationExtras = fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        return resolveViewModel(FormViewModel::class, owner, null, creationExtras, null, scope, null)
    }
}
