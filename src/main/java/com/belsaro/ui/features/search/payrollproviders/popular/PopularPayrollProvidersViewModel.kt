package com.belsaro.ui.features.search.payrollproviders.popular

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belsaro.LinkSession
import com.belsaro.analytics.AnalyticsTracker
import com.belsaro.analytics.events.UserActionEvent
import com.belsaro.data.network.responses.Account
import com.belsaro.data.network.responses.ListResponse.DataPartner
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.data.repositories.BelsaroRepository
import com.belsaro.ui.features.common.LinkItemNavState
import com.belsaro.ui.features.search.SearchItem
import com.belsaro.ui.features.search.SearchItemMapper
import com.belsaro.ui.features.search.model.SelectPayrollProviderConfig
import com.belsaro.ui.global.AppState
import com.belsaro.ui.utils.ConfigGate
import com.belsaro.ui.utils.Event
import com.belsaro.ui.utils.NavAction
import com.belsaro.ui.utils.NavActionFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

internal class PopularPayrollProvidersViewModel(
  savedStateHandle: SavedStateHandle,
  config: LinkSession,
  private val appState: AppState,
  private val linkItemNavBottomSheetsState: LinkItemNavState,
  internal val searchRepository: BelsaroRepository,
  internal val trackEventManager: LinkEventTracker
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

  internal val providers: StateFlow<List<PayrollProviderItem>> get() = providersFlow

  /**
   * Starts true so observers see loading before the first load finishes.
   */
  internal val loadingFlow = MutableStateFlow(true)
  val loadingState = loadingFlow

  internal val providersFlow: MutableStateFlow<List<PayrollProviderItem>> = MutableStateFlow(emptyList())
  val providersState = providersFlow

  internal val configFlow = MutableStateFlow(config.payrollProviderUiConfig())

  internal val errorLiveData: MutableLiveData<Event<Throwable?>> = MutableLiveData()

  /** The popular payroll providers, as the API returned them. */
  internal var dataPartners: List<DataPartner> = emptyList()

  init {
    // Runs in viewModelScope, so the load is cancelled when the view model is cleared.
    viewModelScope.launch { LoadPopularProvidersAction(this@PopularPayrollProvidersViewModel)(this) }
  }

  /** The screen's title: the payroll provider selection title of the SDK config. */
  val title: StateFlow<String> = MutableStateFlow(configFlow.value.orEmpty())

  val isLoading: StateFlow<Boolean> get() = loadingState

  /** The top bar button: back, or close for the flow's first screen. */
  val navAction: NavAction get() = configLazy.value

  /** The sheets a provider click may show. */
  val linkItemNavState: LinkItemNavState get() = linkItemNavBottomSheetsState

  /**
   * The popular provider with the id the user picked, with the user's account of it (null when
   * there is none).
   */
  fun getPopularItemMatch(payrollProviderId: String): Pair<SearchItem, Account?> {
    val dataPartner = dataPartners.first { it.partnerId == payrollProviderId }
    val account = appState.accounts.value?.firstOrNull { it.dataPartnerId == payrollProviderId }
    return SearchItemMapper.toSearchItem(appState, dataPartner, account) to account
  }

  /** Tracks the click on the popular provider [itemId]. */
  fun trackProviderClickEvent(itemId: String) = trackEventManager.analytics.track(
    ProviderClickEvent(ProviderClickEventProperties(providerId = itemId, section = ProviderClickEvent.Section.POPULAR))
  )
}

/** The top bar button of the payroll provider picker, from the session's config. */
internal class ConfigLazyInitializer(private val config: LinkSession) : () -> NavAction {
  /** Back to the search when the config lets the user return to it, close otherwise. */
  override fun invoke(): NavAction = NavActionFactory.actionFor(ConfigGate.isAccessGranted(config))
}

/** The properties of a click on a payroll provider: its id and the section it was listed in. */
internal data class ProviderClickEventProperties(
  val providerId: String,
  val section: ProviderClickEvent.Section,
)

/** A click on a payroll provider of the picker. */
internal class ProviderClickEvent(val properties: ProviderClickEventProperties) {
  /** Where the provider was listed. */
  enum class Section(val value: String) {
    POPULAR("popular"),
    SEARCH("search"),
  }
}

/** Tracks the click on a payroll provider. */
internal fun AnalyticsTracker.track(event: ProviderClickEvent) = trackEvent(
  UserActionEvent.PAYROLL_PROVIDER_ITEM_CLICKED,
  mapOf("id" to event.properties.providerId, "section" to event.properties.section.value),
)
