package com.belsaro.ui.features.connection.error

import androidx.compose.runtime.Composable
import com.belsaro.ui.global.models.UiString

/**
 * The text, resolved in composition.
 */
@Composable
internal operator fun UiString.invoke(): String = formatString()
