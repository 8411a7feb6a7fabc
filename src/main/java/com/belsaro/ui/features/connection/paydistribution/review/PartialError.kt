/*
 * Holds the titles and reason shown when pay distribution only partly succeeds.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import com.belsaro.ui.global.models.UiString

data class PartialError(
    val successTitle: UiString,
    val failureTitle: UiString,
    val failureReason: String,
    val isCardsPdSuccess: Boolean,
)
