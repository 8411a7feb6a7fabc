/*
 * Renders one tappable authentication-method row from a map entry's AuthForm value, with an
 * optional logo, a label, an optional description and a trailing arrow. Tapping a form whose
 * status is UNSUPPORTED sets a local flag that crossfades the row into a "not supported" look for
 * 2.5 seconds. In that look the logo becomes a warning icon and the text gives way to an error
 * message. The caller's onClick runs on every tap whatever the status, and the entry's key is
 * never read.
 */
package com.belsaro.ui.features.connection.authentication.authmethodselect.items

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.CircleShape
import coil.compose.AsyncImage
import com.belsaro.R
import com.belsaro.data.network.responses.ListResponse
import com.belsaro.ui.theme.AppColors
import com.belsaro.ui.theme.Typography
import com.belsaro.ui.utils.clickableNoRipple
import kotlinx.coroutines.delay

@Composable
fun AuthMethodComplexListItem(
    item: Map.Entry<*, ListResponse.DataPartner.AuthForm>,
    showIcon: Boolean,
    onClick: () -> Unit
) {
    // The flag is remembered per item, so each row shows and clears its own hint.
    var showNotSupported by remember { mutableStateOf(false) }
    // The effect enters composition only while the flag is true and is cancelled once it turns
    // false; its constant key means a repeat tap within the 2500 ms window does not restart the
    // timer.
    if (showNotSupported) {
        // Hide the "not supported" hint again after a short delay
        LaunchedEffect(true) {
            delay(2500)
            showNotSupported = false
        }
    }
    // The hint is set before onClick, so the caller still gets taps on unsupported forms and can
    // react to them.
    val innerOnClick = {
        if (item.value.status == ListResponse.DataPartner.AuthFormStatus.UNSUPPORTED) {
            showNotSupported = true
        }
        onClick()
    }
    // Each state draws its own copy of the row, and `it` is that copy's state, so the outgoing and
    // incoming rows differ during the 200 ms linear fade.
    Crossfade(
        animationSpec = tween(200, easing = LinearEasing),
        targetState = showNotSupported,
        label = "not_supported"
    ) {
        Row(
            modifier = Modifier
                .clickableNoRipple { innerOnClick() }
                .padding(vertical = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (showIcon) {
                AsyncImage(
                    model = if (it) {
                        R.drawable.arg_ic_not_supported
                    } else {
                        item.value.logoUrl
                    },
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .size(24.dp)
                        .clip(CircleShape)
                )
            }
            Box(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 16.dp),
                contentAlignment = Alignment.CenterStart,
            ) {
                Column(
                    modifier = Modifier.alpha(if (it) 0f else 1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = item.value.label ?: "",
                        color = AppColors.textPrimary,
                        style = Typography.titleMedium
                    )
                    item.value.description?.let {
                        Text(
                            modifier = Modifier.padding(top = 4.dp),
                            text = it,
                            color = AppColors.textSecondary,
                            style = Typography.bodyMedium
                        )
                    }
                }
                if (it) {
                    Text(
                        text = stringResource(R.string.arg_login_not_supported),
                        color = AppColors.error,
                        style = Typography.titleMedium
                    )
                }
            }
            // The arrow stays visible in both states.
            Icon(
                painter = painterResource(R.drawable.arg_ic_arrow_right),
                contentDescription = null,
                modifier = Modifier
                    .size(width = 8.dp, height = 12.dp),
                tint = AppColors.iconPrimary
            )
        }
    }
}
