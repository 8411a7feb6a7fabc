package com.belsaro.ui.features.search.payrollproviders.popular

import com.belsaro.ui.features.connection.authentication.login.ErrorPoster
import kotlinx.coroutines.CoroutineScope

/** Loads the payroll providers into the view model. */
internal class LoadPopularProvidersAction(val viewModel: PopularPayrollProvidersViewModel) {

   suspend operator fun invoke(scope: CoroutineScope) {
      try {
         // Until this returns, the loading flag and providers are untouched.
         val result = viewModel.searchRepository.fetchCategoryItems(null)
         viewModel.dataPartners = result

         // Visually indicate we're no longer loading:
         viewModel.loadingFlow.value = false

         // This converts the full API DataPartners to PayrollProviderItems
         // to expose to the UI:
         viewModel.providersFlow.value = viewModel.dataPartners.map {
            PayrollProviderItem(it.partnerId, it.name, it.logoUrl)
         }
      } catch (error: Throwable) {
         // On failure, loading stays as it was, providers keep their old value, and the error goes
         // to errorLiveData.
         ErrorPoster.postError(error, viewModel.errorLiveData)
      }
   }
}
