/*
 * Carries the texts that PayDistributionViewModel publishes through uiState. Title, info and
 * button texts are UiString, the allocation and destination texts are plain strings, and
 * destinationNumber may be null.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import com.belsaro.ui.global.models.UiString

internal data class DetailsUiState(
    val titleText: UiString,
    val infoText: UiString,
    val entireAllocText: String,
    val ctaButtonText: UiString,
    val destinationText: String,
    val destinationNumber: String?,
) {
    /**
     * Prints under the name UiState rather than the class name.
     */
    override fun toString(): String =
        "UiState(titleText=$titleText, infoText=$infoText, entireAllocText=$entireAllocText, " +
            "ctaButtonText=$ctaButtonText, destinationText=$destinationText, destinationNumber=$destinationNumber)"
}
