/*
 * Holds the single title text; toString prints it under the name UiState.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import com.belsaro.ui.global.models.UiString

internal data class TitleUiState(
    val titleText: UiString,
) {
    override fun toString(): String = "UiState(titleText=$titleText)"
}
