package com.belsaro.data.network.responses

/*
 * The names the start screens (intro, start flow) read the SDK config and accounts by.
 */

/** The customization itself (the response's body). */
internal val SdkConfigResponse.config: SdkConfigResponse.Config
    get() = body

/** The intro's secondary button shows only when its flow is enabled. */
internal val SdkConfigResponse.Config.SecondaryButtonFlow.isVisible: Boolean
    get() = enabled

/** The form template the secondary button opens. */
internal val SdkConfigResponse.Config.SecondaryButtonFlow.id: String
    get() = templateId

/** The behaviour of the form the secondary button opens. */
internal val SdkConfigResponse.Config.SecondaryButtonFlow.type: String?
    get() = behaviour

/** The "can't find my item" option's kind (an ItemType id): its behaviour. */
internal val SdkConfigResponse.Config.NoLinkItemFlow.id: String
    get() = behaviour.orEmpty()

internal val SdkConfigResponse.Config.NoLinkItemFlow.isEnabled: Boolean
    get() = enabled

internal val SdkConfigResponse.Config.FailedLoginFlow.enabled: Boolean
    get() = failedLoginFormEnabled == true

internal val SdkConfigResponse.Config.EmploymentHistoryFlow.active: Boolean
    get() = enabled

/** The link item the account belongs to. */
internal val AccountResponse.link: String
    get() = item

/** The account's connection failed and the failure is to be shown (its status is ERROR). */
internal val AccountResponse.shouldShowError: Boolean
    get() = connection?.status == ConnectionStatus.ERROR

/** The account holds uploaded documents: a forms deep link opens their list. */
internal val AccountResponse.isDocUpload: Boolean
    get() = hasSubmittedDocuments

/**
 * A grouping item: its login goes through the payroll provider the user picks next (the intro's
 * deep link opens the provider picker for it).
 */
internal val ListResponse.DataPartner.isOauth2: Boolean
    get() = isGrouping

/** The item cannot be linked as it is: unsupported, redirected or incompatible with the config. */
internal fun ListResponse.DataPartner.hasError(): Boolean = isUnsupported || hasIncompatibleConfig

/** The scannerless flow's form template. */
internal val SdkConfigResponse.Config.ScannerlessFlow.templateId: String
    get() = template

internal val SdkConfigResponse.Config.ScannerlessFlow.isDocUpload: Boolean
    get() = isScannerlessDocUploadForm
