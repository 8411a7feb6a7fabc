/*
 * Builds the root UI for choosing an authentication method as an object usable wherever a
 * composable lambda is expected. It wraps a bottom sheet in full-screen content, takes the sheet's
 * title and logo from the state's icon and title flows, and passes both the state and the fragment
 * on to AuthMethodSelectContent.
 */
package com.belsaro.ui.features.connection.authentication.authmethodselect

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.belsaro.ui.components.BottomSheetContent
import com.belsaro.ui.components.FullScreenContent

internal class AuthMethodSelectHostLambda(
    private val viewModel: AuthMethodSelectState,
    private val fragment: AuthMethodSelectFragment
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        FullScreenContent {
            // Collecting inside the FullScreenContent lambda means only that scope recomposes when
            // the icon or title emits.
            val icon = viewModel.icon.collectAsState()
            val title = viewModel.title.collectAsState()

            BottomSheetContent(
                title = title.value,
                logo = icon.value
            ) {
                AuthMethodSelectContent(
                    viewModel = viewModel,
                    fragment = fragment
                )
            }
        }
    }
}
