package com.belsaro.ui.features.search.model

import com.belsaro.data.network.responses.ListResponse
import java.io.Serializable

/**
 * Serializable so it can be passed as a navigation Bundle argument.
 */
internal data class SelectPayrollProviderConfig(
    val isDocUpload: Boolean,
    val templateId: String,
    val scannerlessItem: ListResponse.DataPartner?
) : Serializable
