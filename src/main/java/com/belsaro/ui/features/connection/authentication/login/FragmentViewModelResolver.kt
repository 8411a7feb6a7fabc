/*
 * Resolves the shared GlobalViewModel through Koin on each call. The ViewModelStore comes from an
 * owner produced lazily, and the creation extras and scope come from the fragment. No qualifier or
 * parameters are used.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import com.belsaro.ui.global.GlobalViewModel

internal class FragmentViewModelResolver(
    private val fragment: Fragment,
    private val viewModelStoreProducer: () -> ViewModelStoreOwner,
) : Function0<GlobalViewModel> {
    /**
     * The store producer runs on every call, so the owner is looked up only when the view model is
     * actually needed.
     */
    override fun invoke(): GlobalViewModel = resolveViewModel(
        GlobalViewModel::class,
        viewModelStoreProducer().viewModelStore,
        extras = fragment.defaultViewModelCreationExtras,
        qualifier = null,
        scope = fragment.getKoinScope(),
        parameters = null
    )
}
