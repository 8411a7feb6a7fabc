/*
 * Literal text that UiString returns unchanged, without any resource lookup.
 */
package com.belsaro.ui.global.models

data class Text(val raw: String) : UiString()
