/*
 * Shows the about sheet: a bottom sheet with a fixed title, round logo and close label. Its body
 * renders up to three clickable consent paragraphs prepared by AboutSheetState. The sheet logs an
 * ABOUT_BELSARO screen view through the state's event logger. The caller's trackOriginScreen is
 * passed unchanged to BottomSheet.
 */
package com.belsaro.ui.features.connection.authentication.login.bottomsheets.aboutargyle

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.belsaro.R
import com.belsaro.analytics.events.ScreenViewEvent
import com.belsaro.ui.components.ConsentClickableText
import com.belsaro.ui.components.bottomsheet.BottomSheet
import com.belsaro.ui.theme.AppColors
import com.belsaro.ui.theme.Typography
import com.belsaro.analytics.dispatch

@Composable
internal fun AboutBottomSheet(
    state: AboutSheetState,
    trackOriginScreen: () -> Unit,
) {
    // The screen-view event is sent with an empty event map; when trackBottomSheet runs is up to
    // BottomSheet.
    BottomSheet(
        state = state,
        title = stringResource(R.string.arg_about_belsaro_title),
        extra = R.drawable.arg_ic_belsaro_round_logo,
        cancelLabel = stringResource(R.string.arg_general_action_close),
        trackBottomSheet = {
            state.screenEventManager.analytics.dispatch(
                event = ScreenViewEvent.ABOUT_BELSARO,
                eventMap = mapOf(),
            )
        },
        trackOriginScreen = trackOriginScreen,
    ) {
        // Each paragraph is drawn only when its config is non-null, so a missing one leaves no
        // gap, and the first paragraph gets no top padding.
        state.titleText?.let {
            ConsentClickableText(
                config = it,
                style = Typography.bodyMedium,
                color = AppColors.primaryText,
                textAlign = TextAlign.Start,
            )
        }
        // The 12dp top padding applies even when the title paragraph was skipped, so a sheet with
        // only this paragraph starts 12dp lower.
        state.descriptionText?.let {
            ConsentClickableText(
                modifier = Modifier.padding(top = 12.dp),
                config = it,
                style = Typography.bodyMedium,
                color = AppColors.primaryText,
                textAlign = TextAlign.Start,
            )
        }
        // The footer uses the smaller overline style and secondary text colour to set it apart
        // from the two body paragraphs.
        state.footerText?.let {
            ConsentClickableText(
                modifier = Modifier.padding(top = 12.dp),
                config = it,
                style = Typography.overline,
                color = AppColors.secondaryText,
                textAlign = TextAlign.Start,
            )
        }
    }
}
