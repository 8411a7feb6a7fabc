package com.belsaro.ui.features.intro

import android.util.DisplayMetrics
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.belsaro.LinkSession
import com.belsaro.analytics.AnalyticsTracker
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.common.extensions.allTrue
import com.belsaro.common.sentry.SentryHook
import com.belsaro.data.network.LinkRepository
import com.belsaro.data.network.exceptions.HttpResponseException
import com.belsaro.data.network.exceptions.ServerErrorException
import com.belsaro.data.network.responses.Account
import com.belsaro.data.network.responses.ConnectionStatus
import com.belsaro.data.network.responses.PayDistributionStatus
import com.belsaro.data.network.responses.ValidationDdsConfigError
import com.belsaro.data.repositories.BelsaroRepository
import com.belsaro.data.repositories.ConfigRepository
import com.belsaro.data.repositories.ProfileRepository
import com.belsaro.data.repositories.SessionRepository
import com.belsaro.ui.features.connection.paydistribution.PayDistributionUtils
import com.belsaro.ui.features.search.SearchItem
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.ConnectionsLoader
import com.belsaro.ui.global.GlobalDependencies
import com.belsaro.ui.global.models.CallbackUndefinedError
import com.belsaro.ui.global.models.DeepLinkDefaultStatus
import com.belsaro.ui.global.models.DeepLinkForms
import com.belsaro.ui.global.models.DeepLinkPayDistributionUpdate
import com.belsaro.ui.global.models.DeepLinkResult
import com.belsaro.ui.global.models.DeepLinkStatus
import com.belsaro.ui.global.models.ErrorTypeNoInternet
import com.belsaro.ui.global.models.FlowStateUpload
import com.belsaro.ui.global.models.InvalidAccountId
import com.belsaro.ui.global.models.ItemsNotFoundError
import com.belsaro.ui.model.ItemKind
import com.belsaro.ui.model.ItemType
import com.belsaro.ui.utils.Event
import com.google.gson.Gson
import kotlin.jvm.internal.Ref
import com.belsaro.analytics.updateItemNames
import com.belsaro.data.network.responses.hasError
import com.belsaro.data.network.responses.config
import com.belsaro.data.network.responses.id
import com.belsaro.data.network.responses.isEnabled
import com.belsaro.data.network.responses.enabled
import com.belsaro.data.network.responses.link
import com.belsaro.ui.features.search.accountId

internal class IntroLoadingViewModel(
    val belsaroApi: LinkRepository,
    val analytics: AnalyticsTracker,
    val config: LinkSession,
    val appState: AppState,
    private val itemAndAccountLoader: ConnectionsLoader,
    val newTokenProvider: GlobalDependencies,
    private val flowRepository: ConfigRepository,
    private val searchRepository: BelsaroRepository,
    private val accountRepository: ProfileRepository,
    private val formRepository: SessionRepository,
    private val exceptionHandler: SentryHook,
    val trackEventManager: LinkEventTracker
) : ViewModel() {

    val statusLiveData = MutableLiveData<Event<Throwable>>()

    val combinedResult = MediatorLiveData<Any?>()

    var displayMetrics: DisplayMetrics? = null

    val itemsLiveData = MutableLiveData<Any?>()

    private val loadedLiveData = MutableLiveData<Boolean>()

    val errorLiveData = MutableLiveData<Any?>()

    var isStart = false
        private set

    val status: LiveData<Event<Throwable>> get() = statusLiveData

    /** init block: feed the three sources into [combinedResult] through one shared callback. */
    init {
        // Only the first change from any of the three sources is ever handled; later emissions
        // return early, so the result is set at most once.
        var initialized = false
        val cb = Observer<Any?> {
            if (initialized) return@Observer
            initialized = true

            val items = itemsLiveData.value
            val loaded = loadedLiveData.value
            val error = errorLiveData.value
            // The pair is published only if, at that first change, the session is loaded and both
            // items and error are already non-null.
            if (loaded == true && items != null && error != null) {
                combinedResult.value = Pair(items, error)
            }
        }
        combinedResult.addSource(itemsLiveData, cb)
        combinedResult.addSource(loadedLiveData, cb)
        combinedResult.addSource(errorLiveData, cb)
    }

    /**
     * `fetchSession()` — load the SDK config for the session's flow, store it in
     * the app state and the session, publish its forms and screens, and mark the
     * session loaded.
     */
    private suspend fun fetchSession() {
        val sdk = flowRepository.fetchFlow(config.flowId)
        appState.response = sdk
        config.response = sdk
        appState.forms.value = sdk?.internal?.forms
        appState.errorMapping.value = sdk?.internal?.errors?.mapNotNull { (code, mapping) -> mapping?.let { code to it } }?.toMap()
        appState.lastResultLiveData.value = sdk?.internal?.screens
        // Set last so that anything reacting to the loaded flag finds the response and forms
        // already stored; LiveData's setValue must run on the main thread.
        loadedLiveData.value = true
    }

    /**
     * `startLink()` — resolve the first screen: an account deep link, the
     * deep-link forms flow, the preselected item, or the default search.
     *
     * Throws [CallbackUndefinedError] when the callback option is selected but no
     * callback function is configured.
     */
    private suspend fun startLink(accountId: String?): DeepLinkResult {
        // An account id skips the callback check and every other branch below.
        if (accountId != null) {
            // deep link with account id — look it up before resolving flow
            return resolveAccountById(accountId)
        }

        val hasSelection = appState.secondaryStatus?.isEnabled == true
        val navCallback =
            appState.secondaryStatus?.id?.let { id -> ItemType.values().firstOrNull { it.id == id } } == ItemType.CALLBACK
        // Both the enabled selection and the CALLBACK type are required before a missing callback
        // counts as an error.
        if (allTrue(listOf(hasSelection, navCallback)) && appState.config.callback == null) {
            exceptionHandler.captureMessage(
                "A client is initialising Link with the callback option enabled without a callback function configured"
            )
            throw CallbackUndefinedError.INSTANCE
        }

        // The forms flow is used only when it is enabled and the session has no accounts;
        // otherwise the account or default path runs.
        return if (appState.response?.config?.deepLinkFormsFlow?.enabled != true || config.accounts.isNotEmpty()) {
            if (!config.isLinkEnabled) {
                // no preselected item — a null result emits the default state
                buildUiState(null)
            } else {
                val (item, accounts) = itemAndAccountLoader.resolveSearchResults(config.accounts.first())
                config.selectedItemName = item.dataPartner.name
                config.selectedItemLogo = item.dataPartner.logoUrl
                DeepLinkDefaultStatus(
                    item,
                    accounts,
                    appState.hasActiveAccounts() && item.accountId != null,
                    appState.isStatusActive
                )
            }
        } else {
            // jump into the process graph with pre-link forms
            val deepLink = appState.response?.config?.deepLinkFormsFlow
            loadResultForItem(deepLink?.templateId, deepLink?.behaviour)
        }
    }

    private fun buildUiState(pair: Pair<SearchItem, List<Account>>?): DeepLinkResult {
        // no item → default navigation, just check for any active accounts
        if (pair == null) return FlowStateUpload(appState.hasActiveAccounts())

        val item = pair.first
        val isConnected = allTrue(
            listOf(
                item.partnerStatus == ConnectionStatus.CONNECTED,
                item.payDistributionStatus == PayDistributionStatus.IDLE
            )
        )
        val hasPayDistIdle = allTrue(
            listOf(
                appState.userTokenOrNull != null,
                item.partnerStatus == ConnectionStatus.CONNECTED,
                item.payDistributionStatus in listOf(
                    PayDistributionStatus.IDLE,
                    PayDistributionStatus.SUCCESS,
                    PayDistributionStatus.ERROR
                )
            )
        )
        // A pay distribution update needs a partner without error, a deletable bank item, and
        // either connected-and-idle or a user token with an idle, success or error status.
        val deleteAndHasPayDistActivity = allTrue(
            listOf(
                !item.dataPartner.hasError(),
                PayDistributionUtils.canDeleteBankItem(appState, item.dataPartner),
                isConnected || hasPayDistIdle
            )
        )

        return if (deleteAndHasPayDistActivity) {
            DeepLinkPayDistributionUpdate(
                pair.first,
                pair.second,
                pair.first.accountId!!
            )
        } else {
            DeepLinkDefaultStatus(
                pair.first,
                pair.second,
                appState.hasActiveAccounts() && pair.first.accountId != null,
                appState.isStatusActive
            )
        }
    }

    /**
     * `resolveAccountById()` — deep link with an account id. Shows the account's
     * item status when it belongs to another item, otherwise returns its
     * pre-link form as a [DeepLinkForms].
     */
    private suspend fun resolveAccountById(accountId: String): DeepLinkResult {
        // A null account list is treated as empty, so any id then throws InvalidAccountId.
        val accounts = accountRepository.fetchAccounts().accounts ?: emptyList()
        val account = accounts.firstOrNull { it.id == accountId } ?: throw InvalidAccountId(accountId)
        // An account under a different link token shows that item's status, and the session's
        // items are narrowed to that one partner.
        if (account.link != config.linkToken) {
            val pair = Pair(itemAndAccountLoader.loadItem(account), accounts)
            config.linkItems = listOf(pair.first.dataPartner.partnerId)
            return buildUiState(pair)
        }
        // Only the first form is used; an account with no forms is reported as an invalid account
        // id.
        val form = formRepository.fetchForms(account.id).forms.firstOrNull()
            ?: throw InvalidAccountId(account.id)
        val item = itemAndAccountLoader.loadItem(account)
        return DeepLinkForms(item, accounts, config.linkToken, form.id)
    }

    /**
     * `loadResultForItem()` — for the document upload form template, load the
     * search results and return a [DeepLinkForms]; any other template is a
     * [ServerErrorException].
     */
    private suspend fun loadResultForItem(templateId: String?, behaviour: String?): DeepLinkForms {
        if (templateId != null &&
            ItemKind.values().firstOrNull { it.id == templateId } == ItemKind.DOC_UPLOAD_FORM
        ) {
            val (item, accounts) = itemAndAccountLoader.resolveSearchResults(config.linkToken)
            // A null behaviour is passed on as an empty string.
            return DeepLinkForms(item, accounts, config.linkToken, behaviour ?: "")
        }
        throw ServerErrorException.INSTANCE
    }

    /**
     * `trackItemsViewed()` — report the session's item ids to analytics, then
     * again with their names once loaded. Throws [ItemsNotFoundError] when the
     * session's item list is empty or no names come back.
     */
    private suspend fun trackItemsViewed() {
        val ids = config.accounts
        // Ids are reported with null names first, so analytics holds them even when the name
        // lookup below fails.
        analytics.updateItemNames(ids.associateWith { null })

        // A null item list passes; only an explicitly empty one throws, and this check runs before
        // the empty-ids return.
        if (config.linkItems?.isEmpty() == true) {
            throw ItemsNotFoundError
        }

        if (ids.isEmpty()) return
        val response = searchRepository.fetchItemNames(ids)

        if (response == null || response.isEmpty()) {
            throw ItemsNotFoundError
        }
        // Ids missing from the response are reported with a null name.
        analytics.updateItemNames(ids.associateWith { response[it] })
    }

    /**
     * `submitFlow()` — send the flow id with the user token, if there is one.
     * An [HttpResponseException] whose body carries a DDS config error becomes
     * [ErrorTypeNoInternet]; other failures are rethrown.
     */
    private suspend fun submitFlow(flowId: String?) {
        val userToken = appState.userTokenOrNull ?: ""
        // A null or blank user token skips the submit without error.
        if (userToken.isBlank()) return
        try {
            searchRepository.submitFlow(userToken, flowId.orEmpty())
        } catch (or: HttpResponseException) {
            // A null body parses as "{}" and an unparsable one yields null; either way ddsConfig
            // is null and the original exception is rethrown.
            val errorResponse = runCatching {
                Gson().fromJson(or.errBody ?: "{}", ValidationDdsConfigError::class.java)
            }.getOrNull()
            if (errorResponse?.ddsConfig != null) {
                throw ErrorTypeNoInternet.INSTANCE
            }
            throw or
        }
    }

    /**
     * `saveAndRefresh()` — submit the flow, then report the viewed items.
     */
    private suspend fun saveAndRefresh(flowId: String?) {
        // If submitting fails, the items are not reported.
        submitFlow(flowId)
        trackItemsViewed()
    }

    private fun trackLinkOpened() {
        val hasSelectedItem = appState.secondaryStatus?.let { selected ->
            selected.id != null && selected.isEnabled &&
                ItemType.values().firstOrNull { it.id == selected.id } == ItemType.DOC_UPLOAD_FORM
        } == true
        val hasDeepLinkFlow = appState.response?.config?.deepLinkFormsFlow?.let { flow ->
            flow.templateId != null && flow.enabled &&
                ItemKind.values().firstOrNull { it.id == flow.templateId } == ItemKind.DOC_UPLOAD_FORM
        } == true
        val list = listOf<Boolean>(
            appState.response?.config?.failedLoginFlow?.enabled == true,
            hasSelectedItem,
            hasDeepLinkFlow,
            config.response?.config?.showCategories ?: true,
            config.response?.config?.scannerlessFlow?.enabled == true
        )
        val hasPayDistApiKey = list.any { it == true }
        // Reports "disabled" when the flow is absent, not enabled, or has no template id.
        val deepLink =
            appState.response?.config?.deepLinkFormsFlow?.let { if (it.enabled == true) it.templateId else null }
                ?: "disabled"
        // True only once fetchSession has completed.
        val predicate = loadedLiveData.value == true

        trackEventManager.trackLinkInit(
            displayMetrics,
            deepLink,
            hasPayDistApiKey,
            hasDeepLinkFlow,
            predicate,
            appState.isStatusActive
        )
    }

    // The loading as IntroFragment (IntroLoadingViewModel) and the intro helpers see it.

    /** Loads the session's accounts before the first screen is resolved (ReadyStateNavigator). */
    val connectionRunner: ConnectionsLoader get() = itemAndAccountLoader

    /** Set by ReadyStateNavigator: true when the intro's state is IntroLoadingState. */
    var sessionStarted = false

    /** The intro's state, set by ReadyStateNavigator once the first screen is resolved. */
    val introState = MediatorLiveData<IntroStateBase>()

    /** True once the SDK config, the items and the first screen (appState.startFlow) are loaded. */
    val contentLoaded = MediatorLiveData<Boolean>().apply { addSource(introState) { value = true } }

    val isContentReady: Boolean get() = introState.value != null

    /** The screen size reported with the link-init event. */
    var displayInfo: DisplayMetrics?
        get() = displayMetrics
        set(value) {
            displayMetrics = value
        }

    /** The client's name and logo, shown on the intro card. */
    val clientName: String get() = config.userName
    val clientLogoUrl: String? get() = config.clientLogoUrl

    private val launched = Ref.BooleanRef()

    /**
     * Loads the token, the SDK config, the flow and its items (IntroLoader), then resolves the
     * first screen. Runs on the main thread (LiveData values are set directly).
     */
    suspend fun loadContent() {
        IntroLoader(this)()
        onLoaded()
    }

    /** After a load: the readiness gate, then the first screen once it passes. */
    fun onLoaded() {
        IntroReadinessCheck(this, launched)(true)
        ReadyStateNavigator(this, introState)()
    }

    companion object {
        internal suspend fun fetchSession(viewModel: IntroLoadingViewModel) = viewModel.fetchSession()

        internal suspend fun saveAndRefresh(viewModel: IntroLoadingViewModel, flowId: String) =
            viewModel.saveAndRefresh(flowId)

        internal suspend fun startLink(viewModel: IntroLoadingViewModel, accountId: String?) =
            viewModel.startLink(accountId)

        internal fun trackLinkOpened(viewModel: IntroLoadingViewModel) = viewModel.trackLinkOpened()
    }
}
