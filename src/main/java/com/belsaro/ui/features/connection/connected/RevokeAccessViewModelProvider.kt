/*
 * Resolves GlobalViewModel through Koin into the ViewModelStore supplied by storeOwnerProvider. It
 * uses the fragment's default creation extras and Koin scope, with no qualifier or parameters.
 */
package com.belsaro.ui.features.connection.connected

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import com.belsaro.ui.global.GlobalViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
internal class RevokeAccessViewModelProvider(
  private val fragment: Fragment,
  private val storeOwnerProvider: () -> ViewModelStoreOwner,
) : () -> GlobalViewModel {

  override fun invoke() = resolveViewModel(
    GlobalViewModel::class,
    storeOwnerProvider().viewModelStore,
    extras = fragment.defaultViewModelCreationExtras,
    qualifier = null,
    scope = fragment.getKoinScope(),
    parameters = null,
  )
}
