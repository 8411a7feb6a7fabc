/*
 * When invoked, resolves the popular payroll providers view model through Koin. It takes the store
 * from whatever owner the supplier returns at that moment, and the creation extras and Koin scope
 * from the fragment.
 */
package com.belsaro.ui.features.search.payrollproviders.popular

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

internal class PopularViewModelResolver(
  private val fragment: Fragment,
  private val storeOwnerProvider: () -> ViewModelStoreOwner
) : () -> PopularPayrollProvidersViewModel by {
  resolveViewModel(
    vmClass = PopularPayrollProvidersViewModel::class,
    viewModelStore = storeOwnerProvider().viewModelStore,
    extras = fragment.defaultViewModelCreationExtras,
    qualifier = null,
    scope = fragment.getKoinScope(),
    parameters = null
  )
}
