/*
 * Holds an edit screen's title text and an optional info resource.
 */
package com.belsaro.ui.features.connection.paydistribution

import com.belsaro.ui.global.models.Resource
import com.belsaro.ui.global.models.UiString

internal data class EditScreenTexts(
    val title: UiString,
    val info: Resource?,
)
