/*
 * Shows one authentication method as a button and reports label truncation to the caller through
 * onTruncate. When a method whose status is UNSUPPORTED is tapped, the button crossfades to a
 * notice text and then back after 2.5 seconds. The caller's onClick still runs on every tap. A
 * local notSupported flag drives the swap, and a delayed effect inside the notice branch resets
 * it.
 */
package com.belsaro.ui.features.connection.authentication.authmethodselect.items

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belsaro.R
import com.belsaro.data.network.responses.ListResponse
import com.belsaro.ui.components.AppButton
import com.belsaro.ui.components.ButtonSize
import com.belsaro.ui.components.ButtonStyle
import com.belsaro.ui.theme.AppColors
import com.belsaro.ui.theme.AppTypography
import com.belsaro.ui.utils.OffsetLayoutModifier
import com.belsaro.ui.utils.draw9PatchBehind
import kotlinx.coroutines.delay

@Composable
internal fun AuthMethodSimpleListItem(
    modifier: Modifier,
    item: Map.Entry<String, ListResponse.DataPartner.AuthForm>,
    onClick: () -> Unit,
    onTruncate: () -> Unit,
) {
    // Survives recomposition; true means the notice replaces the button.
    val notSupported = remember {
        mutableStateOf(false)
    }

    // The lambda parameter receives notSupported's value, so true selects the notice branch; each
    // swap fades linearly over 200 ms.
    Crossfade(targetState = notSupported.value, label = "not_supported", animationSpec = tween(durationMillis = 200, easing = LinearEasing)) { supported ->
        if (supported) {
            // Hide the notice again after a short while
            LaunchedEffect(key1 = true) {
                // The key is a constant, so the effect runs each time the notice enters
                // composition, and the flag resets 2500 ms later.
                delay(2500L)
                notSupported.value = false
            }

            // Applies the caller's modifier, then a custom offset layout with 12 dp vertical
            // padding, a nine-patch drawn behind, and 32 by 24 dp inner padding.
            Text(
                modifier = modifier
                    .layout { measurable, constraints ->
                        with(OffsetLayoutModifier(
                            horizontalPadding = 0.dp,
                            verticalPadding = 12.dp,
                        )) { measureOffset(measurable, constraints) }
                    }
                    .draw9PatchBehind(
                        R.drawable.arg_not_supported_auth_method_background
                    )
                    .padding(horizontal = 32.dp, vertical = 24.dp),
                text = stringResource(R.string.arg_login_not_supported),
                color = AppColors.notSupportedText,
                style = AppTypography.bodySmall
            )
        } else {
            // A null label is shown as an empty string.
            AppButton(
                modifier = modifier,
                text = item.value.label ?: "",
                size = ButtonSize.MEDIUM,
                style = ButtonStyle.PRIMARY,
                firstLetterUppercase = true,
                capitalizeText = false,
                disabled = false,
                loading = false,
                imageUrl = item.value.logoUrl,
                icon = null,
                onLayout = { layoutInfo ->
                    if (layoutInfo.isLabelTruncated) {
                        // Runs on every layout pass that reports truncation, so the caller may be
                        // notified more than once.
                        onTruncate()
                    }
                },
                onClick = {
                    if (item.value.status == ListResponse.DataPartner.AuthFormStatus.UNSUPPORTED) {
                        // The flag is set before onClick runs, and the handler is still invoked
                        // for unsupported methods.
                        notSupported.value = true
                    }
                    onClick()
                }
            )
        }
    }
}
