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
    private val apiHost: String =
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
    private var items: List<String>? = config.items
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


    fun getApiHost(): String {
        return apiHost
    }

   /**
    * Configured items win even when empty. For example, items = [] gives [], not the response's
    * link items.
    */
   fun getItems(): List<String> = items ?: response?.getBody()?.getLinkItems() ?: emptyList()

    /**
     * This and the getters below return an empty string or null until response is set.
     */
    fun getUserName(): String {
        return response?.getBody()?.getCompanyName() ?: ""
    }

    fun getAccountStatus(): String? {
        return response?.getBody()?.getSquareLogoUrl()
    }

    fun getInstitutionName(): String {
        return response?.getBody()?.getPayrollProviderSelectionTitle() ?: ""
    }

    fun getInstitutionId(): String {
        return response?.getBody()?.getOtherPayrollProviderTitle() ?: ""
    }

    fun getPlatformName(): String {
        return response?.getBody()?.getBackToSearchButtonTitle() ?: ""
    }

    fun getStatus(): String? {
        return response?.getBody()?.getExitButtonTitleV2()
    }

    fun getProfile(): Consent? {
        return response?.getInternal()?.getConsent()?.toUiModel()
    }

    fun getProfileId(): String {
        return response?.getInternal()?.getForms()?.getDocUploadLinkItemId() ?: ""
    }

    /**
     * Counts the merged list from getItems, so configured items decide this before the response
     * does.
     */
    fun hasSingleItem(): Boolean {
        return getItems().size == 1
    }
}
