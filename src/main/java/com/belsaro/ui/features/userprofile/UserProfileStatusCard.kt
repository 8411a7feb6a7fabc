package com.belsaro.ui.features.userprofile

import com.belsaro.ui.components.CardState
import com.belsaro.ui.global.models.UiString

/**
 * When set, highlightedText has to occur within the resolved title so that it can be tinted there.
 */
internal data class UserProfileStatusCard(
    val title: UiString,
    val subtitle: UiString? = null,
    val buttonText: UiString,
    val state: CardState,
    val highlightedText: String? = null,
    val companyName: String? = null
) {
    /**
     * The form the view model builds cards with: action is the button text, and the minimum
     * employment length label is the highlighted part of the title.
     */
    constructor(
        title: UiString,
        subtitle: UiString? = null,
        action: UiString,
        state: CardState,
        minimumEmploymentLengthLabel: String? = null,
    ) : this(
        title = title,
        subtitle = subtitle,
        buttonText = action,
        state = state,
        highlightedText = minimumEmploymentLengthLabel,
    )
}
