/*
 * Hosts the view button's content in Compose by passing its fields on to Button, with rounded as
 * isCircle, iconModel as image and attribute as options, and adds a long-press detector on top.
 */
package com.belsaro.ui.components

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput

/** The Compose content of the view [BelsaroButton]: a [Button] that also reports long presses. */
@Composable
internal fun BelsaroButton(
    text: String,
    size: ButtonSize,
    type: ButtonColors,
    rounded: Boolean,
    loading: Boolean,
    enabled: Boolean,
    iconModel: Any?,
    attribute: ButtonOptions?,
    onLongClick: () -> Unit,
    onClick: () -> Unit,
) {
    // pointerInput is keyed on onLongClick, so passing a new lambda restarts the detector and the
    // latest callback is the one invoked.
    Button(
        modifier = Modifier.pointerInput(onLongClick) { detectTapGestures(onLongPress = { onLongClick() }) },
        text = text,
        size = size,
        type = type,
        isCircle = rounded,
        isLoading = loading,
        isEnabled = enabled,
        image = iconModel,
        options = attribute,
        onClick = onClick,
    )
}
