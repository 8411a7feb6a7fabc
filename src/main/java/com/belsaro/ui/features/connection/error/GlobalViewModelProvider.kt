package com.belsaro.ui.features.connection.error

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import com.belsaro.ui.global.GlobalViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

/**
 * Resolves GlobalViewModel in the store of whatever owner ownerProvider returns; extras and Koin
 * scope come from the fragment.
 */
internal class GlobalViewModelProvider(
    private val fragment: Fragment,
    private val ownerProvider: () -> ViewModelStoreOwner,
) : () -> GlobalViewModel {
    override fun invoke(): GlobalViewModel = resolveViewModel(
        GlobalViewModel::class,
        ownerProvider().viewModelStore,
        extras = fragment.defaultViewModelCreationExtras,
        qualifier = null,
        scope = fragment.getKoinScope(),
        parameters = null,
    )
}
