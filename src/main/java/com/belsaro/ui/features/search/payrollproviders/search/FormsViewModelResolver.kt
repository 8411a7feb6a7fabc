/*
 * Gets the FormViewModel through Koin and keeps it in the ViewModelStore of whichever owner the
 * provider returns, reading that owner anew on every call.
 */
package com.belsaro.ui.features.search.payrollproviders.search

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import com.belsaro.ui.features.forms.FormViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

internal class FormsViewModelResolver(
    private val fragment: Fragment,
    private val ownerProvider: () -> ViewModelStoreOwner,
) : () -> FormViewModel {
    override fun invoke(): FormViewModel {
        // Creation extras and the Koin scope come from the fragment, while storage comes from the
        // owner, so repeated calls with the same owner return the stored instance.
        return resolveViewModel(
            vmClass = FormViewModel::class,
            viewModelStore = ownerProvider().viewModelStore,
            extras = fragment.defaultViewModelCreationExtras,
            qualifier = null,
            scope = fragment.getKoinScope(),
            parameters = null,
        )
    }
}
