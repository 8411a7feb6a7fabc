/*
 * Renders a multi-factor code entry screen and reports its opening to analytics. LinkItemMfaScreen
 * passes MfaViewModel state and callbacks into the stateless LinkItemMfaScreenContent, inside a
 * scaffold whose close-button top bar shares the content's scroll state. On first composition it
 * records an event through trackMfaOpened, which also stores the resolved message and hint on the
 * view model. A second effect restarts whenever the error text changes.
 */
package com.belsaro.ui.features.connection.authentication.useraction.mfa

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.belsaro.R
import com.belsaro.ui.components.BelsaroButton2
import com.belsaro.ui.components.ButtonColors
import com.belsaro.ui.components.ButtonSize
import com.belsaro.ui.components.ScreenScaffold
import com.belsaro.ui.components.ToastState
import com.belsaro.ui.components.bottomsheet.progressinterruption.ProgressInterruptionBottomSheet
import com.belsaro.ui.theme.BodyColor
import com.belsaro.ui.theme.GradientColor
import com.belsaro.ui.theme.TitleColor
import com.belsaro.ui.theme.Typography
import com.belsaro.ui.utils.gradientImageBackground
import com.belsaro.ui.utils.paddingBottomWhenKeyboardClosed
import com.belsaro.ui.utils.testTag
import com.belsaro.analytics.trackMfa

@Composable
internal fun LinkItemMfaScreen(
    context: Context = LocalContext.current,
    viewModel: MfaViewModel,
    onContinueClick: () -> Unit,
    onReturnToSearch: () -> Unit
) {
    // Keyed on the view model, so the opening event is sent once per view model instance rather
    // than on every recomposition.
    LaunchedEffect(viewModel) {
        viewModel.trackMfaOpened(context)
    }
    val toastState = remember { ToastState() }
    // Show the error as a toast whenever it changes
    LaunchedEffect(viewModel.state.errorText) {
        // Because the key is errorText, each change cancels the running coroutine and starts this
        // call again with the new state.
        DelayedCodeRequestEffect(viewModel, context, toastState)
    }

    // The sheet gets trackMfaOpened as its origin-screen callback, so any call from it records the
    // same event with the state current at that moment.
    ProgressInterruptionBottomSheet(
        state = viewModel.progressInterruptionState,
        trackOriginScreen = { viewModel.trackMfaOpened(context) },
        onReturnToSearch = onReturnToSearch
    )

    val scrollState = rememberScrollState()

    ScreenScaffold(topBar = { CloseButtonContent(scrollState) }, toastState = toastState) {
        LinkItemMfaScreenContent(
            scrollState = scrollState,
            screenState = viewModel.state,
            onValueChange = viewModel::onCodeChanged,
            showCode = viewModel.isResendCodeVisible,
            onSendCode = viewModel::requestNewCode,
            onEmail = { viewModel.openEmailApp(context) },
            isSubmitting = viewModel.isSubmitting,
            onContinue = onContinueClick
        )
    }
}

/**
 * Asks the package manager whether any activity handles the main action with the email app
 * category; resolveActivity returns null when none does, giving false. The result is not
 * remembered, so the lookup runs on every recomposition of the caller.
 */
@Composable
fun isEmailAppInstalled(): Boolean {
    val context = LocalContext.current
    val mailIntent = Intent(Intent.ACTION_MAIN).apply {
        addCategory(Intent.CATEGORY_APP_EMAIL)
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    val activities = mailIntent.resolveActivity(context.packageManager)
    return activities != null
}

/**
 * Resolves the message, hint and error UiStrings with the given context, caches message and hint
 * on the view model, then sends one analytics event. The error code comes from
 * appState.selectedCode only when error text exists, so an error-free screen reports both error
 * fields as null.
 */
internal fun MfaViewModel.trackMfaOpened(context: Context) {
    val message = state.message.asText(context)
    val hint = state.hint?.asText(context)
    val errorText = state.errorText?.asText(context)
    resolvedMessage = message
    mfaLabel = hint
    screenEventManager.trackMfa(
        mfaLabel = hint,
        mfaMessage = message,
        mfaType = state.mfaType,
        context = mfaData.context,
        errorCode = if (errorText != null) appState.selectedCode.value else null,
        errorMessage = errorText
    )
}

/**
 * All data arrives as parameters and every user action leaves through the lambdas, so this layout
 * holds no state of its own.
 */
@Composable
fun LinkItemMfaScreenContent(
    scrollState: ScrollState,
    screenState: ScreenState,
    onValueChange: (String) -> Unit,
    showCode: Boolean,
    onSendCode: () -> Unit,
    onEmail: () -> Unit,
    isSubmitting: Boolean,
    onContinue: () -> Unit
) {
    Column(modifier = Modifier.padding(horizontal = 24.dp)) {
        // weight(1f) gives this column all height left after the Continue button, and only this
        // column scrolls, so the button stays pinned at the bottom.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(scrollState)
                .padding(bottom = 12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = screenState.iconRes),
                contentDescription = null,
                modifier = Modifier
                    .gradientImageBackground(50.dp, GradientColor)
                    .padding(10.dp)
            )

            Text(
                text = stringResource(R.string.arg_mfa_title),
                modifier = Modifier.padding(top = 12.dp, bottom = 8.dp),
                color = TitleColor,
                style = Typography.headlineMedium
            )

            Text(
                text = screenState.message.formatString(),
                color = BodyColor,
                textAlign = TextAlign.Center,
                style = Typography.subheadingLarge
            )

            // The input exists only when the state carries a hint. The factory builds the view
            // once and binds onValueChange to it; update runs on later recompositions to push the
            // new screenState into that same view.
            if (screenState.hint != null) {
                AndroidView(
                    factory = { context -> MfaInputHolder.createFloatingHintEditText(context, onValueChange) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 28.dp, bottom = 16.dp),
                    update = { view -> MfaInputHolder.setFloatingHintText(view, screenState) }
                )
            }

            if (showCode) {
                BelsaroButton2(
                    modifier = Modifier.testTag("requestNewCodeButton"),
                    title = stringResource(id = R.string.arg_mfa_action_resend_sms_code),
                    size = ButtonSize.XSMALL,
                    colors = ButtonColors.SECONDARY,
                    enabled = true,
                    onClick = onSendCode
                )
            }
            // Both checks must pass: the state must allow the email shortcut and some installed
            // app must handle it, otherwise the button is hidden.
            if (screenState.isEmailButtonVisible && isEmailAppInstalled()) {
                BelsaroButton2(
                    modifier = Modifier.testTag("openEmailAppButton"),
                    title = stringResource(id = R.string.arg_mfa_action_check_email_link_confirmation),
                    size = ButtonSize.XSMALL,
                    colors = ButtonColors.SECONDARY,
                    enabled = true,
                    onClick = onEmail
                )
            }
        }

        // Kept outside the scrolling column so it stays visible; isLoading follows the view
        // model's submitting flag.
        BelsaroButton2(
            modifier = Modifier
                .testTag("continueButton")
                .fillMaxWidth()
                .padding(bottom = 12.dp)
                .paddingBottomWhenKeyboardClosed(8.dp),
            title = stringResource(R.string.arg_mfa_action_continue),
            size = ButtonSize.LARGE,
            colors = ButtonColors.PRIMARY,
            isLoading = isSubmitting,
            onClick = onContinue
        )
    }
}
