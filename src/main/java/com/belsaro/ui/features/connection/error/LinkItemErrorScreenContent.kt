/*
 * Lays out the link item error screen in one column. An upper box fills the height left over and
 * holds the logo-and-icon row, the title and the subtitle. A bottom column holds the consent text
 * and the buttons. Text, icon and button data come from the state object, and each button tap
 * passes that button's action back through onAction. The consent text and each button are drawn
 * only when non-null.
 */
package com.belsaro.ui.features.connection.error

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.belsaro.ui.components.BelsaroButton2
import com.belsaro.ui.components.ButtonSize
import com.belsaro.ui.components.ConsentClickableText
import com.belsaro.ui.components.ConsentClickableTextConfig
import com.belsaro.ui.components.LinkItemIcon
import com.belsaro.ui.components.LinkItemLogo
import com.belsaro.ui.theme.AppColors
import com.belsaro.ui.theme.Typography
import com.belsaro.ui.utils.testTag

/**
 * Body of the link item error screen: the item logo next to the error icon, a title, a subtitle,
 * the optional consent text and up to two action buttons.
 */
internal class LinkItemErrorScreenContent(
  private val content: LinkItemErrorScreenState,
  private val logo: LinkItemIcon,
  private val consentText: ConsentClickableTextConfig?,
  private val onAction: (Any) -> Unit,
) {

  @Composable
  operator fun invoke() {
    Column(modifier = Modifier.padding(horizontal = 24.dp)) {
      // weight(1f) gives this box all the height the bottom column does not use, so the buttons
      // sit at the bottom of the screen. Vertical bias runs from -1 at the top to 1 at the bottom.
      // With 1000 px free and 200 px of content, the offset is 400 * (1 - 0.09) = 364 px, slightly
      // above the centered 400.
      Box(
        modifier = Modifier.weight(1f),
        contentAlignment = BiasAlignment(horizontalBias = 0f, verticalBias = -0.09f),
      ) {
        Column(
          modifier = Modifier.fillMaxWidth(),
          horizontalAlignment = Alignment.CenterHorizontally,
        ) {
          Row(verticalAlignment = Alignment.CenterVertically) {
            LinkItemLogo(size = 60.dp, icon = logo)

            // A background-filled spacer draws a 20 by 2 dp connector line between the logo and
            // the icon, and the row's vertical centering keeps it at mid-height.
            Spacer(
              modifier = Modifier
                .size(width = 20.dp, height = 2.dp)
                .background(AppColors.divider),
            )

            // A null content description gives this icon no label for accessibility services.
            Image(
              modifier = Modifier.size(60.dp),
              painter = painterResource(content.iconResId),
              contentDescription = null,
            )
          }

          Text(
            modifier = Modifier
              .padding(top = 16.dp)
              .testTag("title"),
            text = content.title(),
            style = Typography.headlineLarge,
            color = AppColors.textPrimary,
            textAlign = TextAlign.Center,
          )

          Text(
            modifier = Modifier
              .padding(top = 8.dp)
              .testTag("subtitle"),
            text = content.message(),
            style = Typography.subheadingLarge,
            color = AppColors.textSecondary,
            textAlign = TextAlign.Center,
          )
        }
      }

      // Items stack as consent text, then the left button, then the right button. Only the left
      // button adds bottom padding, so the 12 dp gap falls between the two buttons.
      Column(modifier = Modifier.padding(bottom = 20.dp)) {
        consentText?.let {
          ConsentClickableText(
            modifier = Modifier
              .padding(bottom = 16.dp)
              .testTag("consentClickableText"),
            config = it,
          )
        }

        // The action object itself is handed to onAction, so the caller tells the buttons apart by
        // the value it receives.
        content.leftAction?.let { left ->
          BelsaroButton2(
            modifier = Modifier
              .padding(bottom = 12.dp)
              .fillMaxWidth(),
            title = stringResource(left.textResId),
            onClick = { onAction(left) },
            size = ButtonSize.LARGE,
            colors = left.colors,
          )
        }

        content.rightAction?.let { right ->
          BelsaroButton2(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(right.textResId),
            onClick = { onAction(right) },
            size = ButtonSize.LARGE,
            colors = right.colors,
          )
        }
      }
    }
  }
}
