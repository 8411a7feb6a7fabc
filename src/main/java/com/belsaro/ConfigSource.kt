package com.belsaro

import com.belsaro.data.network.responses.ErrorResponse

/**
 * The optional values that [BelsaroConfig.Builder] collects. A null value means "not set", and
 * [BelsaroConfig] applies its own default for it.
 */
data class ConfigSource(
    val linkItems: Array<String>? = null,
    val excludeLinkItems: Array<String>? = null,
    val companyName: String? = null,
    val showCategories: Boolean? = null,
    val excludeCategories: Array<String>? = null,
    val cantFindLinkItemTitle: String? = null,
    val payDistributionItemsOnly: Boolean? = null,
    val payDistributionAutoTrigger: Boolean? = null,
    val showBackToSearchButton: Boolean? = null,
    val showCantFindLinkItemAtTop: Boolean? = null,
    val backToSearchButtonTitle: String? = null,
    val exitButtonTitle: String? = null,
    val pdScreenTitle: String? = null,
    val pdScreenSubtitle: String? = null,
    val searchFromDeepLink: Boolean? = null,
    val firstCircleLoadingSeconds: Int? = null,
    val secondCircleLoadingCoefficient: Float? = null,
    val timeout1: Int? = null,
    val timeout2: Int? = null,
    val errorMap: Map<String, ErrorResponse>? = null,
    val customizationId: String? = null,
    val isReactNative: Boolean? = null,
)
