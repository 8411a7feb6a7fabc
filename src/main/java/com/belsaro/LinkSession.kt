package com.belsaro

import com.belsaro.data.network.responses.SdkConfigResponse
import com.belsaro.ui.model.Consent

internal class LinkSession(config: LinkConfig) {

    var response: SdkConfigResponse? = null
    var isReady = false
    var isFinished = false

    /**
     * An explicit apiHost always wins. sandbox chooses the default host only when apiHost is null.
     */
    val apiHost: String =
        config.apiHost ?: if (config.sandbox) "https://api-sandbox.belsaro.com" else "https://api.belsaro.com"
    /**
     * Only hosts containing "develop" count as non-production, so the sandbox host still gives
     * true.
     */
    val isProduction = !apiHost.contains("develop")
    var userToken: String = config.userToken
    /**
     * flowId takes precedence over the deprecated customizationId. The zero string is used when
     * neither is set.
     */
    val flowId: String = config.flowId ?: config.customizationId ?: "00000000"
    private var configuredItems: List<String>? = config.items
    val accountId: String? = config.accountId
    val ddsConfig: String? = config.ddsConfig
    val onCantFindItemClicked: ((String) -> Unit)? = config.onCantFindItemClicked
    val onAccountCreated: ((AccountData) -> Unit)? = config.onAccountCreated
    val onAccountConnected: ((AccountData) -> Unit)? = config.onAccountConnected
    val onAccountRemoved: ((AccountData) -> Unit)? = config.onAccountRemoved
    val onAccountError: ((AccountData) -> Unit)? = config.onAccountError
    val onDDSSuccess: ((AccountData) -> Unit)? = config.onDDSSuccess
    val onDDSError: ((AccountData) -> Unit)? = config.onDDSError
    val onFormSubmitted: ((FormData) -> Unit)? = config.onFormSubmitted
    val onDocumentsSubmitted: ((FormData) -> Unit)? = config.onDocumentsSubmitted
    val onError: ((LinkError) -> Unit)? = config.onError
    val onClose: (() -> Unit)? = config.onClose
    val onTokenExpired: (((String) -> Unit) -> Unit)? = config.onTokenExpired
    val onUIEvent: ((UIEvent) -> Unit)? = config.onUIEvent
    val wrapperSdk: String? = config.wrapperSdk

   /**
    * Configured items win even when empty. For example, items = [] gives [], not the response's
    * link items.
    */
   val items: List<String> get() = configuredItems ?: response?.body?.linkItems?.filterNotNull() ?: emptyList()

    /**
     * This and the getters below return an empty string or null until response is set.
     */
    val userName: String get() {
        return response?.body?.companyName ?: ""
    }

    val accountStatus: String? get() {
        return response?.body?.squareLogoUrl
    }

    val institutionName: String get() {
        return response?.body?.payrollProviderSelectionTitle ?: ""
    }

    val institutionId: String get() {
        return response?.body?.otherPayrollProviderTitle ?: ""
    }

    val platformName: String get() {
        return response?.body?.backToSearchButtonTitle ?: ""
    }

    val status: String? get() {
        return response?.body?.exitButtonTitleV2
    }

    fun getProfile(): Consent? {
        return response?.internal?.consent?.toUiModel()
    }

    /** Property form of getProfile() for Kotlin callers. */
    @get:JvmName("profile")
    val profile: Consent?
        get() = getProfile()

    val profileId: String get() {
        return response?.internal?.forms?.docUploadLinkItemId ?: ""
    }

    /**
     * Counts the merged list from getItems, so configured items decide this before the response
     * does.
     */
    fun hasSingleItem(): Boolean {
        return items.size == 1
    }

    // The names the screens read the session by.

    /** The link item ids of the session (hasSingleItem counts these). */
    val accounts: List<String> get() = items

    /** The items the host configured (null: the SDK config's); a deep link narrows them to one. */
    var linkItems: List<String>?
        get() = configuredItems
        set(value) {
            configuredItems = value
        }

    /** The preselected items as a list; clearing them leaves the SDK config's items. */
    var preselectedItems: List<String>
        get() = configuredItems.orEmpty()
        set(value) {
            configuredItems = value.takeIf { it.isNotEmpty() }
        }

    fun hasPreselectedItems(): Boolean = !configuredItems.isNullOrEmpty()

    /** A single item opens that item instead of the search. */
    val isLinkEnabled: Boolean get() = hasSingleItem()

    /** The account deep link (the host's accountId). */
    val linkId: String? get() = accountId

    /** Opened for an account deep link: the account is connected again. */
    val isReconnectFlow: Boolean get() = accountId != null

    /** Opened with a pay distribution config: the deposit is updated. */
    val isUpdateFlow: Boolean get() = ddsConfig != null

    /** The doc-upload link item of the SDK config, which forms deep links open. */
    val linkToken: String get() = profileId

    val sdkConfig: SdkConfigResponse? get() = response

    val linkResponse: SdkConfigResponse? get() = response

    /** The host's callback for the "can't find my item" option. */
    val callback: ((String) -> Unit)? get() = onCantFindItemClicked

    val clientLogoUrl: String? get() = response?.body?.squareLogoUrl

    val logoUrl: String? get() = clientLogoUrl

    @JvmName("logoUrlFunction")
    fun getLogoUrl(): String? = clientLogoUrl

    fun getName(): String = userName

    fun getDoneButtonText(): String? = response?.body?.exitButtonTitleV2

    fun getFooterButtonText(): String = response?.body?.backToSearchButtonTitle ?: ""

    /** The SDK config lets the user go back to the search from an item. */
    fun isAccessGranted(): Boolean = response?.body?.showBackToSearchButton == true

    /**
     * What the search lists instead of its suggestions' categories: the preselected items. With
     * more than one, the search lists them (and searches within them) rather than suggestions.
     */
    fun suggestionCategories(): List<String> = items

    /** The payroll provider selection's title. */
    fun payrollProviderUiConfig(): String? = response?.body?.payrollProviderSelectionTitle

    /** The item the deep link opened, for the screens that name it. */
    var selectedItemName: String? = null
    var selectedItemLogo: String? = null

    /** The client's company name (userName), as the user profile names it. */
    val companyName: String get() = userName

    /** The client logo, for callers that read it as a function. */
    fun logoUrl(): String? = clientLogoUrl
}
