/*
 * Crossfades a bottom sheet body between a loading state and a regular state, keyed on visible.
 * When visible is true, the column holds a BigSpinner weighted to take the remaining height.
 * Otherwise it stacks an optional logo, the title, an optional subtitle and optional content. The
 * footer follows whichever branch is shown. Modifiers are chosen per state through applyIf.
 */
package com.belsaro.ui.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.belsaro.R
import com.belsaro.ui.theme.AppColors
import com.belsaro.ui.theme.Typography
import com.belsaro.ui.utils.applyIf
import com.belsaro.ui.utils.testTag

@Composable
internal fun BottomSheetContent(
    modifier: Modifier = Modifier,
    visible: Boolean = false,
    title: String,
    subtitle: String? = null,
    logo: Any? = null,
    enabled: Boolean = false,
    footer: (@Composable () -> Unit)? = null,
    content: (@Composable ColumnScope.() -> Unit)? = null,
) {

  // The tween runs for 150 ms with no delay and a custom cubic easing. It is rebuilt on every
  // recomposition.
  val spec =
      tween<Float>(durationMillis = 150, delayMillis = 0, easing = CubicBezierEasing(0.3f, 0.1f, 0.3f, 1f))
  // Keyed on spec, so the transition object is recreated only when spec compares unequal to the
  // previous one.
  val transitionSpec = remember(spec) { FadeTransitionLambda(spec) }
  // The content lambda's visible shadows the parameter. During a fade, the outgoing and incoming
  // slots each render their own state.
  AnimatedContent(
      targetState = visible,
      transitionSpec = transitionSpec,
      label = "bottom_sheet_content_crossfade",
  ) { visible ->
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .applyIf(visible) { FillHalfHeightModifier(this) }
                .padding(horizontal = 28.dp)
                .applyIf(!visible && enabled) { TopPaddingModifier(this) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      if (visible) {
        BigSpinner(modifier = Modifier.fillMaxWidth().weight(1f))
      } else {
        // A LinkItemIcon is drawn by LinkItemLogo. Any other non-null value becomes the Coil
        // model, and null shows no logo.
        when (logo) {
          is LinkItemIcon -> LinkItemLogo(icon = logo)
          else ->
              logo?.let {
                AsyncImage(
                    model = logo,
                    modifier = Modifier.size(50.dp).clip(CircleShape).testTag("bottomsheetLogo"),
                    contentDescription = null,
                    placeholder =
                        if (LocalInspectionMode.current) {
                          // In inspection mode, such as Compose previews, a bundled drawable
                          // serves as placeholder. At runtime there is none.
                          painterResource(R.drawable.arg_ic_belsaro_round_logo)
                        } else {
                          null
                        },
                )
              }
        }
        // The title is always shown in the regular state, with 12 dp top padding even when no logo
        // precedes it.
        Text(
            modifier = Modifier.padding(top = 12.dp).testTag("bottomsheetTitle"),
            text = title,
            color = AppColors.title,
            style = Typography.headlineMedium,
            textAlign = TextAlign.Center,
        )
        subtitle?.let {
          Text(
              modifier = Modifier.padding(top = 12.dp).testTag("bottomsheetSubtitle"),
              text = subtitle,
              color = AppColors.subtitle,
              style = Typography.bodyLarge,
              textAlign = TextAlign.Center,
          )
        }
        // The 24 dp gap is added only when content exists, so there is no trailing space without
        // it.
        content?.let {
          Spacer(modifier = Modifier.height(24.dp))
          // Runs in the Column's ColumnScope, so the content can use weight and align.
          content()
        }
      }
      // The footer is shown in both the loading and the regular state.
      footer?.let { footer() }
    }
  }
}
