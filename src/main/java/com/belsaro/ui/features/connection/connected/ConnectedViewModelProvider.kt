/*
 * Resolves RevokeAccessSheetViewModel through Koin into the ViewModelStore of whichever owner
 * storeOwnerProvider returns. The creation extras and the Koin scope come from the fragment.
 */
package com.belsaro.ui.features.connection.connected

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
internal class ConnectedViewModelProvider(
  private val fragment: Fragment,
  private val storeOwnerProvider: () -> ViewModelStoreOwner,
) : () -> RevokeAccessSheetViewModel {

  override fun invoke() = resolveViewModel(
    RevokeAccessSheetViewModel::class,
    storeOwnerProvider().viewModelStore,
    extras = fragment.defaultViewModelCreationExtras,
    qualifier = null,
    scope = fragment.getKoinScope(),
    parameters = null,
  )
}
