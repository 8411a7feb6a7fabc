package com.belsaro.ui.features.search.model

import com.belsaro.data.network.responses.ListResponse
import java.io.Serializable

/**
 * Serializable so it can be passed as a navigation Bundle argument.
 */
internal data class SelectPayrollProviderConfig(
    val dataPartner: ListResponse.DataPartner?,
    val specialFormTemplateId: String,
    val isDocUpload: Boolean
) : Serializable {
    /** The scannerless item whose payroll provider is picked ([dataPartner]). */
    val scannerlessItem: ListResponse.DataPartner? get() = dataPartner

    /** The form template of the "not listed" action ([specialFormTemplateId]). */
    val templateId: String get() = specialFormTemplateId
}
