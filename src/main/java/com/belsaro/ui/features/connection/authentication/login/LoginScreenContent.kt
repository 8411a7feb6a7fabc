/*
 * Draws the login screen as one scrolling column: a partner header, an optional auth-method pill,
 * an optional error box, a form supplied by the caller, the connect button, animated consent text,
 * help links and a powered-by footer. The form's top spacing depends on whether the pill or the
 * error box is shown above it. User actions leave only through the lambda parameters, and the
 * footer's visibility is controlled by showSubmit and allowBack.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.belsaro.R
import com.belsaro.data.network.responses.ListResponse.DataPartner
import com.belsaro.ui.components.ButtonColors
import com.belsaro.ui.components.ButtonSize
import com.belsaro.ui.components.ButtonOptions
import com.belsaro.ui.components.ConsentClickableText
import com.belsaro.ui.components.ConsentClickableTextConfig
import com.belsaro.ui.components.LinkItemHeader
import com.belsaro.ui.components.LinkItemIcon
import com.belsaro.ui.components.belsaroButton
import com.belsaro.ui.theme.CaptionTextStyle
import com.belsaro.ui.theme.ErrorBackgroundColor
import com.belsaro.ui.theme.ErrorTextColor
import com.belsaro.ui.theme.ErrorTextStyle
import com.belsaro.ui.theme.Regular
import com.belsaro.ui.theme.SecondaryTextColor
import com.belsaro.ui.utils.clickableNoRipple
import com.belsaro.ui.utils.testTag

/**
 * This composable holds no state of its own: every flag and text is supplied by the caller, and
 * every tap leaves through a lambda.
 */
@Composable
internal fun LoginScreenContent(
    scrollState: ScrollState,
    item: DataPartner,
    title: String,
    providerDetail: ProviderDetail?,
    errorMessage: String?,
    showLogo: Boolean,
    isInfoVisible: Boolean,
    consentText: ConsentClickableTextConfig?,
    showCheckbox: Boolean,
    showPassword: Boolean,
    showForgot: Boolean,
    showSubmit: Boolean,
    allowBack: Boolean,
    onAuthMethodPickerClick: () -> Unit,
    loginHelpButtonClick: () -> Unit,
    notYourPayrollProviderButtonClick: () -> Unit,
    onConnect: () -> Unit,
    onDisabledClick: () -> Unit,
    onPartneringBoxClick: () -> Unit,
    onDeepLinkExitClick: () -> Unit,
    authForm: @Composable (modifier: Modifier) -> Unit,
) {
    // verticalScroll comes first, so the 24.dp side padding and the 32.dp bottom padding sit
    // inside the scrolled content and move with it.
    Column(
        modifier = Modifier
            .verticalScroll(scrollState)
            .fillMaxHeight()
            .padding(horizontal = 24.dp)
            .padding(bottom = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The 20.dp top gap exists only when showLogo is true; otherwise the header starts flush
        // at the top.
        LinkItemHeader(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = if (showLogo) 20.dp else 0.dp),
            itemLogo = LinkItemIcon(
                logoUrl = item.logoUrl,
                name = item.name,
            ),
            secondLogo = item.hint?.let {
                // A partner hint adds a second icon, using its keyLabel as the name.
                LinkItemIcon(
                    logoUrl = it.logoUrl,
                    name = it.keyLabel,
                )
            },
            title = title,
        )

        // Auth-method picker; rendered only when provider details are present.
        if (providerDetail != null) {
            // dropdown drives both enabled and the dropdown option, so without a dropdown the pill
            // is a disabled label that shows the current method.
            belsaroButton(
                modifier = Modifier
                    .testTag("authMethodSelectPill")
                    .padding(top = 20.dp),
                title = providerDetail.title,
                size = ButtonSize.SMALL,
                colorSet = ButtonColors.PILL,
                isFullWidth = true,
                enabled = providerDetail.dropdown,
                logoUrl = providerDetail.logoUrl,
                option = if (providerDetail.dropdown) ButtonOptions.DROPDOWN else null,
                onClick = onAuthMethodPickerClick,
            )
        }

        // Inline error, if any, shown above the input form.
        if (errorMessage != null) {
            // The 24.dp top padding comes before clip and background, so it forms a gap outside
            // the rounded box; the later padding pads the text inside the box.
            Text(
                text = errorMessage,
                modifier = Modifier
                    .testTag("loginErrorBox")
                    .fillMaxWidth()
                    .padding(top = 24.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(ErrorBackgroundColor)
                    .padding(horizontal = 14.dp, vertical = 12.dp),
                color = ErrorTextColor,
                textAlign = TextAlign.Center,
                style = ErrorTextStyle,
            )
        }

        // The first matching case wins: when both an error and provider details are present, the
        // form gets 16.dp; when neither is present, it gets 24.dp.
        val formTopPadding =
            when {
                // 16.dp gap between the inline error and the first input.
                errorMessage != null -> 16.dp
                // Auth-method pill is visible — add breathing room below it.
                providerDetail != null -> 20.dp
                else -> 24.dp
            }
        // The caller's form receives only the padding modifier and decides which fields to render.
        authForm(
            Modifier
                .padding(top = formTopPadding),
        )

        // Rendered on every pass, right after the form, with showForgot and both connect
        // callbacks.
        LoginConnectButton(showForgot, onConnect, onDisabledClick)

        // Enter and exit use the same 200 ms tween with no delay and one easing curve, so the fade
        // and the height change run in step whenever isInfoVisible flips.
        AnimatedVisibility(
            visible = isInfoVisible,
            enter =
                fadeIn(
                    tween(200, 0, CubicBezierEasing(.3f, 0f, .45f, 1f)),
                ).plus(
                    expandVertically(
                        tween(
                            200,
                            0,
                            CubicBezierEasing(.3f, 0f, .45f, 1f),
                        ),
                    ),
                ),
            exit =
                fadeOut(
                    tween(200, 0, CubicBezierEasing(.3f, 0f, .45f, 1f)),
                ).plus(
                    shrinkVertically(
                        tween(
                            200,
                            0,
                            CubicBezierEasing(.3f, 0f, .45f, 1f),
                        ),
                    ),
                ),
        ) {
            // A null consentText shows no text while the block animates.
            consentText?.let { ConsentClickableText(config = it) }
        }

        // The help links are always laid out; the two flags passed here decide what they show.
        LoginHelpView(
            showResetPassword = showCheckbox,
            showNotYourPayrollProvider = showPassword,
            loginHelpButtonClick = loginHelpButtonClick,
            notYourPayrollProviderButtonClick = notYourPayrollProviderButtonClick,
        )

        // A weighted spacer between the help links and the footer that takes whatever height the
        // column has left.
        Spacer(Modifier.weight(1f))

        // MARK: - Powered by section

        if (showSubmit) {
            // The whole footer, including the back button, appears only when showSubmit is true.
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(top = 40.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                if (allowBack) {
                    // Shown only when allowBack is true; its tap goes to onDeepLinkExitClick.
                    belsaroButton(
                        modifier =
                            Modifier
                                .padding(bottom = 16.dp),
                        title = stringResource(id = R.string.arg_login_action_find_more),
                        size = ButtonSize.XSMALL,
                        colorSet = ButtonColors.SECONDARY,
                        isFullWidth = true,
                        onClick = onDeepLinkExitClick,
                    )
                }

                // clickableNoRipple is applied before the 8.dp top padding, so the padded gap also
                // responds to taps.
                Text(
                    text = stringResource(id = R.string.arg_login_powered_by),
                    modifier =
                        Modifier
                            .clickableNoRipple(onClick = onPartneringBoxClick)
                            .padding(top = 8.dp),
                    color = SecondaryTextColor,
                    style = CaptionTextStyle.copy(fontWeight = FontWeight.Regular),
                )
            }
        }
    }
}
