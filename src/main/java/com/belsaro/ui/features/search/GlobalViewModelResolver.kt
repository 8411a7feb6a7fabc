/*
 * Resolves the shared GlobalViewModel through Koin, using the hosting activity's ViewModelStore
 * and the fragment's creation extras and Koin scope, so the instance is held by the activity
 * rather than this fragment.
 */
package com.belsaro.ui.features.search

import androidx.fragment.app.Fragment
import com.belsaro.ui.global.GlobalViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

internal class GlobalViewModelResolver(
    private val fragment: Fragment,
    private val viewModelOwnerProvider: RequireActivityProvider
) : () -> GlobalViewModel {
  override fun invoke(): GlobalViewModel {
    // Goes through RequireActivityProvider, so this must run while the fragment is attached.
    val viewModelStore = viewModelOwnerProvider().viewModelStore
    return resolveViewModel(
        GlobalViewModel::class,
        viewModelStore,
        extras = fragment.defaultViewModelCreationExtras,
        qualifier = null,
        scope = fragment.getKoinScope(),
        parameters = null,
    )
  }
}
