/*
 * Renders the new-password step of authentication from NewPasswordViewModel state.
 * NewPasswordScreen collects the view model's password and continue-enabled flows and passes them,
 * with the response data and footer text, to NewPasswordScreenContent. The content is stateless
 * and draws the title, subtitle, an embedded Android password field, a validation label, a footer
 * and a Continue button. Each keystroke goes back through viewModel::onPasswordChange. The
 * Continue click goes straight to the caller's onContinueClick, not to the view model.
 */
package com.belsaro.ui.features.connection.authentication.useraction.newpassword

import android.content.Context
import android.text.InputType
import android.view.inputmethod.InputMethodManager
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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.belsaro.R
import com.belsaro.data.network.responses.NewPasswordUserActionData
import com.belsaro.ui.components.BelsaroButton
import com.belsaro.ui.components.BelsaroButton2
import com.belsaro.ui.components.BelsaroFloatingHintEditText
import com.belsaro.ui.components.ButtonColors
import com.belsaro.ui.components.ButtonSize
import com.belsaro.ui.components.ContentState
import com.belsaro.ui.components.Divider
import com.belsaro.ui.components.ScreenScaffold
import com.belsaro.ui.components.ToastState
import com.belsaro.ui.components.bottomsheet.progressinterruption.ProgressInterruptionBottomSheet
import com.belsaro.ui.theme.AppColors
import com.belsaro.ui.theme.Typography
import com.belsaro.ui.utils.gradientImageBackground
import com.belsaro.ui.utils.paddingBottomWhenKeyboardClosed
import com.belsaro.ui.utils.testTag

@Composable
internal fun NewPasswordScreen(
    viewModel: NewPasswordViewModel,
    onReturnToSearch: () -> Unit,
    onContinueClick: () -> Unit
) {
    // Keyed on the view model instance, so onScreenShown runs when the screen enters composition
    // and again only if a different view model is passed in.
    LaunchedEffect(viewModel) {
        viewModel.onScreenShown()
    }
    // remember keeps one ToastState across recompositions, so the toast effect below and the
    // scaffold share the same instance.
    val toastState = remember { ToastState() }
    // Shows the error of the previous attempt as a toast for five seconds; runs again if
    // newPasswordData changes.
    LaunchedEffect(viewModel.newPasswordData) {
        timeoutCoroutine(viewModel, toastState)
    }
    // Dismissing the sheet goes through the view model, while its return action calls the caller's
    // navigation callback directly.
    ProgressInterruptionBottomSheet(
        viewModel.progressInterruptionState,
        { viewModel.dismissProgressInterruption() },
        onReturnToSearch
    )
    // The scaffold reads this state to show its top divider only once the content has scrolled
    // past offset 0, and the content column uses it for scrolling.
    val scrollState = rememberScrollState()
    ScreenScaffold(
        { if (scrollState.value > 0) Divider(ContentState.FullWidth) },
        toastState
    ) {
        // Collecting inside the scaffold content means a new password or enabled value recomposes
        // only this block.
        val password by viewModel.passwordFlow.collectAsState()
        // The initial value false keeps Continue disabled until continueEnabled emits its first
        // value.
        val continueEnabled by viewModel.continueEnabled.collectAsState(false)
        NewPasswordScreenContent(
            scrollState,
            viewModel.newPasswordData,
            viewModel.footerText,
            password,
            viewModel::onPasswordChange,
            continueEnabled,
            onContinueClick
        )
    }
}

@Composable
internal fun NewPasswordScreenContent(
    scrollState: ScrollState,
    response: NewPasswordUserActionData,
    footerText: String,
    password: String,
    onPasswordChange: (String) -> Unit,
    continueEnabled: Boolean,
    onContinueClick: () -> Unit
) {
    Column(Modifier) {
        // weight(1f) gives the scrollable part the remaining height, so the divider, footer and
        // button stay fixed at the bottom.
        Column(
            Modifier
                .weight(1f)
                .verticalScroll(scrollState)
                .padding(start = 24.dp, end = 24.dp, bottom = 12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.arg_ic_lock),
                null,
                Modifier
                    .gradientImageBackground(50.dp, AppColors.gradient)
                    .padding(10.dp)
            )
            Text(
                response.title,
                Modifier.padding(top = 12.dp, bottom = 8.dp),
                AppColors.title,
                style = Typography.headlineMedium
            )
            Text(
                response.subtitle,
                color = AppColors.secondary,
                style = Typography.subheadingLarge,
                textAlign = TextAlign.Center
            )
            // The factory block runs only when the view is created, and no update block is given.
            // The field is therefore filled from password once at creation; after that, the field
            // holds its own text and reports each change through onPasswordChange.
            AndroidView(
                {
                    BelsaroFloatingHintEditText(it).apply {
                        // The text class combined with the password variation makes the field mask
                        // the characters typed.
                        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                        hint = it.getString(R.string.arg_password_reset_new_password)
                        text = password
                        setValueChangeListener(onPasswordChange)
                        // Focus is taken at creation so the keyboard request posted below has a
                        // focused field to target.
                        requestFocus()
                        // Shows the soft keyboard once the field is attached
                        post {
                            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                                ?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
                        }
                    }
                },
                Modifier
                    .fillMaxWidth()
                    .padding(top = 28.dp, bottom = 12.dp)
            )
            Text(
                response.validationLabel,
                color = AppColors.secondary,
                style = Typography.labelMedium
            )
        }
        // Separates the scrolling area from the fixed footer and button.
        Divider(ContentState.FullWidth)
        Text(
            footerText,
            Modifier.padding(horizontal = 24.dp, vertical = 12.dp),
            AppColors.secondary,
            style = Typography.labelMedium,
            textAlign = TextAlign.Center
        )
        // The test tag lets UI tests find the button, and enabled follows continueEnabled so
        // clicks are ignored while it is false.
        BelsaroButton2(
            Modifier
                .testTag("continueButton")
                .fillMaxWidth()
                .padding(start = 24.dp, end = 24.dp, bottom = 12.dp)
                .paddingBottomWhenKeyboardClosed(8.dp),
            stringResource(R.string.arg_mfa_action_continue),
            ButtonSize.LARGE,
            ButtonColors.PRIMARY,
            enabled = continueEnabled,
            onClick = onContinueClick
        )
    }
}
