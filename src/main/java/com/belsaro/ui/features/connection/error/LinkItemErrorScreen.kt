/*
 * Renders the link item error screen: the first overload pulls everything it needs from the view
 * model and passes it to the second, which puts the nav bar and the error content inside a
 * scaffold.
 */
package com.belsaro.ui.features.connection.error

import androidx.compose.runtime.Composable
import com.belsaro.ui.components.ConsentClickableTextConfig
import com.belsaro.ui.components.LinkItemIcon
import com.belsaro.ui.components.ScreenScaffold
import com.belsaro.ui.utils.NavAction

@Composable
internal fun LinkItemErrorScreen(
    viewModel: LinkItemErrorViewModel,
    onButtonAction: (ErrorState) -> Unit,
) =
    LinkItemErrorScreen(
        viewModel.navAction,
        LinkItemIcon(viewModel.linkItem.logoUrl, viewModel.linkItem.name),
        viewModel.screenState,
        viewModel.pendingNotice,
        onButtonAction
    )

@Composable
internal fun LinkItemErrorScreen(
    navAction: NavAction,
    itemIcon: LinkItemIcon,
    state: LinkItemErrorScreenState,
    consentText: ConsentClickableTextConfig?,
    onButtonAction: (ErrorState) -> Unit
) = ScreenScaffold(
    topBar = { ErrorScreenLambda(navAction)() }
) {
    // The content returns the clicked button, and the cast expects a LinkItemErrorButtonState;
    // only that button's ErrorState reaches onButtonAction.
    LinkItemErrorScreenContent(state, itemIcon, consentText) { onButtonAction((it as LinkItemErrorButtonState).action) }()
}
