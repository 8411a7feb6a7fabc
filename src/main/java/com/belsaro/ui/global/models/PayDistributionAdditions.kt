package com.belsaro.ui.global.models

/** A text to show: a raw string or a string resource with its arguments. */
typealias DisplayText = UiString

/** A string resource with its format arguments. */
typealias ResourceText = Resource

/** The selected link item of this account. */
internal val DataPartnerAccount.linkItem: com.belsaro.data.network.responses.ListResponse.DataPartner
    get() = dataPartner
