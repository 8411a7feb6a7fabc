/*
 * Holds display text with resource ids for text color and two backgrounds.
 */
package com.belsaro.ui.features.connection.authentication.login

import com.belsaro.ui.global.models.UiString

data class TypeIndicationViewModel(
    val text: UiString,
    val colorTextRes: Int,
    val drawableTextBackgroundRes: Int,
    val drawableBackgroundRes: Int,
)
