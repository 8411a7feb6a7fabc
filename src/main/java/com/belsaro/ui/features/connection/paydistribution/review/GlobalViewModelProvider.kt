/*
 * Obtains GlobalViewModel through Koin from the activity's ViewModelStore rather than the
 * fragment's, so fragments of the same activity receive one shared instance.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import androidx.fragment.app.Fragment
import com.belsaro.ui.global.GlobalViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

internal class GlobalViewModelProvider(
    private val fragment: Fragment,
    private val storeOwnerProvider: FragmentActivityProvider
) : Function0<GlobalViewModel> {
    override fun invoke(): GlobalViewModel {
        // The activity is resolved only now, at invoke time, so the fragment must be attached by
        // then. The creation extras still come from the fragment.
        val viewModelStore = storeOwnerProvider.invoke().viewModelStore
        val extras = fragment.defaultViewModelCreationExtras
        return resolveViewModel(
            GlobalViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = null,
            scope = fragment.getKoinScope(),
            parameters = null
        )
    }
}
