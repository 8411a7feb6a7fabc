/*
 * Exception carrying one DataPartner; data class equality compares by that partner alone.
 */
package com.belsaro.ui.global.models

import com.belsaro.data.network.responses.ListResponse.DataPartner

internal data class DdsNotSupported(
	val item: DataPartner,
) : Exception()
