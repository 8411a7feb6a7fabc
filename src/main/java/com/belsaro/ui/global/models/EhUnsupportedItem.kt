/*
 * Exception pairing a DataPartner with a GigSupportStatus issue; equality compares both fields.
 */
package com.belsaro.ui.global.models

import com.belsaro.data.network.responses.ListResponse.DataPartner
import com.belsaro.ui.model.GigSupportStatus

internal data class EhUnsupportedItem(
	val issue: GigSupportStatus,
	val item: DataPartner,
) : Exception()
