/*
 * Renders a vertical single-choice list in which each row shows a bubble and a one-line title.
 * Tapping an enabled row reports its itemId through onSelect. Selection is not stored here, so the
 * caller must pass the chosen id back as selectedId before the bubble changes. RadioButtonBubble
 * draws a base image with a fading selected overlay, or a filled rounded square when the option is
 * disabled.
 */
package com.belsaro.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.belsaro.R
import com.belsaro.ui.theme.AppColors
import com.belsaro.ui.theme.Typography

/**
 * Only rows whose itemId equals selectedId show as selected. A null selectedId, or an id not in
 * items, leaves every bubble unselected, and duplicate itemIds would all show as selected
 * together.
 */
@Composable
internal fun RadioButtons(
    modifier: Modifier = Modifier,
    items: List<OptionItem>,
    selectedId: String?,
    onSelect: (String) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each row is a fixed 52dp tall and is clickable with no indication, so taps show no
        // ripple. Disabled rows ignore clicks.
        items.forEachIndexed { index, option ->
            Row(
                modifier = Modifier
                    .clickable(
                        interactionSource = MutableInteractionSource(),
                        indication = null,
                        enabled = option.enabled,
                        onClick = { onSelect(option.itemId) }
                    )
                    .fillMaxWidth()
                    .height(height = 52.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                RadioButtonBubble(
                    modifier = Modifier
                        .padding(end = 12.dp),
                    selected = option.itemId == selectedId,
                    enabled = option.enabled
                )
                // The title stays on a single line and is cut with an ellipsis when too long.
                // Disabled rows use the disabled text colour.
                Text(
                    text = option.title,
                    color = if (option.enabled) AppColors.textPrimary else AppColors.textDisabled,
                    style = Typography.titleMedium,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1
                )
            }
            // Dividers go only between rows: with three items, indices 0 and 1 get one and index 2
            // (lastIndex) does not. An empty list draws nothing.
            if (index < items.lastIndex) {
                Divider(type = ContentState.List)
            }
        }
    }
}

@Composable
internal fun RadioButtonBubble(
    modifier: Modifier = Modifier,
    selected: Boolean,
    enabled: Boolean
) {
    Box(
        contentAlignment = Alignment.TopStart
    ) {
        // The disabled branch ignores selected, so a disabled selected option looks the same as a
        // disabled unselected one.
        if (enabled) {
            Image(
                modifier = modifier,
                painter = painterResource(id = R.drawable.arg_ic_radio_button_base),
                contentDescription = null,
            )
            // The selected image stacks at TopStart over the base image and fades in or out over
            // 100 ms whenever selected changes.
            AnimatedVisibility(
                visible = selected,
                enter = fadeIn(
                    animationSpec = tween(durationMillis = 100)
                ),
                exit = fadeOut(
                    animationSpec = tween(durationMillis = 100)
                )
            ) {
                Image(
                    modifier = modifier,
                    painter = painterResource(id = R.drawable.arg_bubble_selected_on),
                    contentDescription = null,
                )
            }
        } else {
            Box(
                modifier = modifier
                    .clip(shape = RoundedCornerShape(12.dp))
                    .size(width = 26.dp, height = 26.dp)
                    .background(color = AppColors.radioOff)
            )
        }
    }
}
