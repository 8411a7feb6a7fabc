package com.belsaro.di

import com.belsaro.Belsaro
import com.belsaro.BelsaroConfig
import com.belsaro.BelsaroErrorType
import com.belsaro.LinkConfig
import com.belsaro.LinkError
import com.belsaro.LinkSession
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The modules the v4 API (Belsaro.startSDK) loads, read through AppModules.appModule and
 * AppModules.secondaryModule.
 */
internal object LegacyModules {

    /**
     * The session made from Belsaro.instance.config, with the shared singles and repositories.
     * Belsaro.stopSDK unloads it, so the next start makes a new session.
     */
    @JvmField
    val appModule: Module = module {
        includes(CoreModules.sharedModule, MainModule.module)
        single<LinkSession> { LinkSession(Belsaro.instance.config.toLinkConfig()) }
    }

    /**
     * The view-model factories; they keep no state, so they stay loaded after a stop.
     */
    @JvmField
    val secondaryModule: Module = CoreModules.viewModelModule
}

/**
 * The v5 configuration of a v4 [BelsaroConfig]: the same token, host, flow and items, with the v5
 * callbacks forwarded to its [Belsaro.BelsaroResultListener].
 */
internal fun BelsaroConfig.toLinkConfig(): LinkConfig {
    val listener = onBelsaroResultListener
    return LinkConfig(userToken = userToken ?: "", sandbox = false).also { link ->
        link.apiHost = apiHost
        link.customizationId = customizationId
        link.items = linkItems.toList().takeIf { it.isNotEmpty() }
        link.ddsConfig = payDistributionConfig
        link.onCantFindItemClicked = onCantFindLinkItemClicked
        link.onAccountCreated = { listener.onAccountCreated(it.accountId, it.userId, it.itemId) }
        link.onAccountConnected = { listener.onAccountConnected(it.accountId, it.userId, it.itemId) }
        link.onAccountRemoved = { listener.onAccountRemoved(it.accountId, it.userId, it.itemId) }
        link.onAccountError = { listener.onAccountError(it.accountId, it.userId, it.itemId) }
        link.onDDSSuccess = { listener.onPayDistributionSuccess(it.accountId, it.userId, it.itemId) }
        link.onDDSError = { listener.onPayDistributionError(it.accountId, it.userId, it.itemId) }
        link.onFormSubmitted = { listener.onFormSubmitted(it.accountId, it.userId) }
        link.onDocumentsSubmitted = { listener.onDocumentsSubmitted(it.accountId, it.userId) }
        link.onError = { listener.onError(it.errorType.toBelsaroErrorType()) }
        link.onClose = { listener.onClose() }
        link.onTokenExpired = { handler -> listener.onTokenExpired(handler) }
        link.onExitIntroClicked = { listener.onExitIntroClicked() }
        link.onUIEvent = { listener.onUIEvent(it.name, it.properties ?: emptyMap()) }
    }
}

private fun LinkError.Type.toBelsaroErrorType(): BelsaroErrorType = when (this) {
    LinkError.Type.INVALID_DDS_CONFIG, LinkError.Type.INCOMPATIBLE_DDS_CONFIG -> BelsaroErrorType.INVALID_PD_CONFIG
    LinkError.Type.INVALID_ITEMS -> BelsaroErrorType.INVALID_LINK_ITEMS
    else -> BelsaroErrorType.values().firstOrNull { it.name == name } ?: BelsaroErrorType.GENERIC
}
