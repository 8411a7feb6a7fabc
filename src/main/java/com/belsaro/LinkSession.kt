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
}
