/*
 * Resolves the FormViewModel through Koin and keeps it in the host activity's ViewModelStore, so
 * fragments of that activity share one instance. The creation extras and the Koin scope come from
 * the fragment.
 */
package com.belsaro.ui.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import com.belsaro.ui.features.common.BaseFragment
import com.belsaro.ui.features.forms.FormViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

internal class ViewModelResolver(fragment: BaseFragment, ownerProvider: ActivityProvider) : () -> FormViewModel {

    // PROPERTIES
    private val fragment: Fragment = fragment
    /**
     * The activity is fetched only when invoke runs, so the fragment must be attached by then.
     */
    private val ownerProvider: () -> ViewModelStoreOwner = ownerProvider

    // OVERRIDES
    override fun invoke(): FormViewModel = resolveViewModel(
        FormViewModel::class,
        ownerProvider().viewModelStore,
        null,
        fragment.defaultViewModelCreationExtras,
        null,
        fragment.getKoinScope(),
        null,
    )
}
