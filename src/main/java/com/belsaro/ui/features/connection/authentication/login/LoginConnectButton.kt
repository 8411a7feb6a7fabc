/*
 * Shows a full-width connect button with a transparent box stacked over it at the button's
 * measured height. While the button is disabled, the overlay turns taps into onDisabledClick
 * calls, so pressing the inactive button can still get a response. While it is enabled, the
 * overlay handles no input and taps reach the button's own action. The height is measured in
 * pixels through onSizeChanged, held in state and converted to dp for the overlay.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.belsaro.R
import com.belsaro.ui.components.BelsaroButton2
import com.belsaro.ui.components.ButtonColors
import com.belsaro.ui.components.ButtonSize

@Composable
fun LoginConnectButton(
    enabled: Boolean,
    onConnect: () -> Unit,
    onDisabledClick: () -> Unit
) {
    // Starts at 0, so the overlay has no height until the button reports its size, e.g. 96 px at
    // density 2 gives 48 dp.
    var buttonHeightPx by remember { mutableStateOf(0) }
    Box(contentAlignment = Alignment.TopStart, // place the overlay box at (0,0) of the button
        modifier = Modifier
            .padding(top = 16.dp)) {

        // Declared before the overlay, so the overlay is drawn on top of it within the Box.
        BelsaroButton2(
            label = stringResource(R.string.arg_login_action_connect),
            buttonSize = ButtonSize.LARGE,
            colors = ButtonColors.PRIMARY,
            modifier = Modifier
                .fillMaxWidth()
                .onSizeChanged { size -> buttonHeightPx = size.height },
            enabled = enabled,
            action = onConnect
        )

        // Transparent overlay of the button's height; catches taps while the button is disabled
        Box(
            modifier = Modifier
                .background(Color.Transparent)
                .fillMaxWidth()
                .height(with(LocalDensity.current) { buttonHeightPx.toDp() })
                .then(
                    if (!enabled) {
                        // Only in the disabled state does the overlay consume taps.
                        Modifier.pointerInput(Unit) {
                            detectTapGestures { onDisabledClick() }
                        }
                    } else {
                        // No pointer handling here, so taps fall through to the enabled button
                        // below.
                        Modifier
                    }

                )
        )
    }
}
