/*
 * Resolves FormViewModel through Koin in the ViewModelStore of the activity from ownerProvider, so
 * fragments of that activity share one instance. It takes creation extras and the Koin scope from
 * fragment, and the cast succeeds because FragmentActivity is a ViewModelStoreOwner.
 */
package com.belsaro.ui.features.forms

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

internal class FormsViewModelProvider2(
    private val fragment: Fragment,
    private val ownerProvider: FragmentActivityProvider3,
) : () -> FormViewModel {
    override fun invoke(): FormViewModel {
        val fragmentActivity = ownerProvider.invoke() as ViewModelStoreOwner

        return resolveViewModel(
            FormViewModel::class,
            fragmentActivity.viewModelStore,
            extras = fragment.defaultViewModelCreationExtras,
            qualifier = null,
            scope = fragment.getKoinScope(),
            parameters = null,
        )
    }
}
