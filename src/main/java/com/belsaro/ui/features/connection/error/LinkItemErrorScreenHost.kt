/*
 * Stores the error screen's arguments so that invoking the instance renders LinkItemErrorScreen
 * with them.
 */
package com.belsaro.ui.features.connection.error

import androidx.compose.runtime.Composable

import com.belsaro.ui.components.ConsentClickableTextConfig
import com.belsaro.ui.components.LinkItemIcon
import com.belsaro.ui.utils.NavAction

internal class LinkItemErrorScreenHost(
  private val viewState: NavAction,
  private val logo: LinkItemIcon,
  private val content: LinkItemErrorScreenState,
  private val consentText: ConsentClickableTextConfig?,
  private val onAction: (Any) -> Unit,
) {
  @Composable
  operator fun invoke() {
    // viewState is passed on as navAction, and content as state.
    LinkItemErrorScreen(
      navAction = viewState,
      itemIcon = logo,
      state = content,
      consentText = consentText,
      onButtonAction = onAction,
    )
  }
}
