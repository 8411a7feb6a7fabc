package com.belsaro.ui.features.connection.paydistribution.review

import com.belsaro.ui.global.models.UiString

/**
 * Represents the state of the UI for the Pay Distribution Entire Allocation screen.
 *
 * @property titleText The displayed title text.
 * @property infoText Optional info text.
 * @property successInfoText Optional info text shown on success.
 * @property ctaButtonText The text for the call-to-action (CTA) button.
 * @property entireAllocText The entire allocation text for the display state of the Pay Distribution screen.
 * @property destinationText A specific destination text for the display state of the Pay Distribution screen.
 * @property destinationNumber A specific destination number for the display state of the Pay Distribution screen.
 * @property canSettingsBeEdited Indicates whether the settings can be edited.
 */
data class EntireAllocUiState(
    val titleText: UiString,
    val infoText: UiString? = null,
    val successInfoText: UiString? = null,
    val ctaButtonText: UiString,
    val entireAllocText: String,
    val destinationText: String,
    val destinationNumber: String?,
    val canSettingsBeEdited: Boolean,
    val isAmount: Boolean
) {
    /** The bank flow's state, which has no info texts. */
    constructor(
        titleText: UiString,
        ctaButtonText: UiString,
        entireAllocText: String,
        destinationText: String,
        destinationNumber: String?,
        canSettingsBeEdited: Boolean,
        isAmount: Boolean,
    ) : this(
        titleText = titleText,
        ctaButtonText = ctaButtonText,
        entireAllocText = entireAllocText,
        destinationText = destinationText,
        destinationNumber = destinationNumber,
        canSettingsBeEdited = canSettingsBeEdited,
        isAmount = isAmount,
        infoText = null,
    )
}
