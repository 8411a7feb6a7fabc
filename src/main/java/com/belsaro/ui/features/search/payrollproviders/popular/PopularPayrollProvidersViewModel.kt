package com.belsaro.ui.features.search.payrollproviders.popular

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belsaro.LinkSession
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.data.repositories.BelsaroRepository
import com.belsaro.ui.features.common.LinkItemNavState
import com.belsaro.ui.features.search.model.SelectPayrollProviderConfig
import com.belsaro.ui.global.AppState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

internal class PopularPayrollProvidersViewModel(
  savedStateHandle: SavedStateHandle,
  config: LinkSession,
  private val appState: AppState,
  private val linkItemNavBottomSheetsState: LinkItemNavState,
  private val searchRepository: BelsaroRepository,
  private val trackEventManager: LinkEventTracker
) : ViewModel() {
  /**
   * Throws IllegalStateException at construction if the saved state lacks
   * "SelectPayrollProviderConfig"; the caller must store it under exactly this key.
   */
  val selectPayrollProviderConfig: SelectPayrollProviderConfig =
    checkNotNull(savedStateHandle.get<SelectPayrollProviderConfig>("SelectPayrollProviderConfig"))
  /**
   * Built on first read of configLazy.value, not when the view model is created.
   */
  val configLazy = lazy(ConfigLazyInitializer(config))

  internal var providers: List<PayrollProviderItem> = emptyList()

  /**
   * Starts true so observers see loading before the first load finishes.
   */
  private val loadingFlow = MutableStateFlow(true)
  val loadingState = loadingFlow

  private val providersFlow: MutableStateFlow<List<PayrollProviderItem>> = MutableStateFlow(emptyList())
  val providersState = providersFlow

  internal val configFlow = MutableStateFlow(config.payrollProviderUiConfig())

  internal val errorLiveData: MutableLiveData<Any?> = MutableLiveData()

  init {
    // Runs in viewModelScope, so the load is cancelled when the view model is cleared.
    viewModelScope.launch { loadPopularProviders() }
  }
}
