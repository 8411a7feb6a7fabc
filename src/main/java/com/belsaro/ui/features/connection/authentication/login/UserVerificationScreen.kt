/*
 * Builds the user verification screen by collecting the partner, title and consent flows from
 * LoginViewModel and crossfading from a loading screen, shown while the partner is null, to the
 * login form once it arrives. The form content lays out the partner header, the injected
 * authorization form, the consent text and a continue button, with all but the button in a
 * scrollable column. The same partner state also switches between a progress interruption bottom
 * sheet and a back press handler. The form is handed an action that scrolls to the bottom for the
 * email and phone fields.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belsaro.BelsaroMainActivity
import com.belsaro.R
import com.belsaro.data.network.responses.ListResponse
import com.belsaro.ui.components.BelsaroButton2
import com.belsaro.ui.components.ButtonColors
import com.belsaro.ui.components.ButtonSize
import com.belsaro.ui.components.LinkItemHeader
import com.belsaro.ui.components.LinkItemIcon
import com.belsaro.ui.components.ScreenScaffold
import com.belsaro.ui.components.ToastState
import com.belsaro.ui.components.bottomsheet.progressinterruption.ProgressInterruptionBottomSheet
import com.belsaro.ui.features.common.OptionPickerUiState
import com.belsaro.ui.theme.AppColors
import com.belsaro.ui.theme.Typography
import com.belsaro.ui.utils.BackHandlers
import com.belsaro.ui.utils.paddingBottomWhenKeyboardClosed
import kotlin.Pair
import kotlinx.coroutines.launch

/**
 * Shows the login form or the loading screen depending on the back behaviour flag; the host must
 * be BelsaroMainActivity.
 */
@Composable
@Suppress("LongParameterList")
internal fun UserVerificationScreen(
    viewModel: LoginViewModel,
    authorisationListModel: LoginFormViewModel,
    optionPickerState: OptionPickerUiState,
    handleCountryFlagClick: () -> Unit,
    handleOptionSelectorClick: () -> Unit,
    handleRadioSelectorClick: () -> Unit,
    onConnect: () -> Unit,
) {
    // Runs the tracking block once for each viewModel instance; a new instance restarts it.
    LaunchedEffect(viewModel, block = TrackScreen(viewModel))

    // The cast throws ClassCastException if the composition's context is of any other type.
    val activity = LocalContext.current as BelsaroMainActivity

    val toastState = remember { ToastState() }

    val scrollState = rememberScrollState()
    val backBehaviour = viewModel.readOnlyPartnerFlow.collectAsState()
    // The partner flow doubles as the ready flag: non-null means the form can be shown.
    val isConnecting = backBehaviour.value != null

    // Before the partner is loaded, the bottom sheet is composed with return-to-search navigation;
    // afterwards, back presses go to ActivityActionLambda instead.
    if (backBehaviour.value == null) {
        ProgressInterruptionBottomSheet(
            state = viewModel.progressInterruptionBottomSheetState,
            trackOriginScreen = TrackProgressInterruptionScreen(viewModel),
            onReturnToSearch = ActivityNavigationAction(viewModel, activity),
        )
    } else {
        BackHandlers.OnBackPressed(
            onBack = ActivityActionLambda(activity),
        )
    }

    // The background content gets the same scroll state as the form column, and both directions of
    // the crossfade start only after a 300 ms delay.
    ScreenScaffold.Scaffold(
        backgroundContent = { UserVerificationContent(viewModel, scrollState) },
        toastState = toastState,
    ) { padding ->
        Crossfade(
            modifier = Modifier.padding(padding),
            targetState = isConnecting,
            animationSpec = tween(delayMillis = 300),
        ) { isCompleted ->
            Column(Modifier.fillMaxHeight()) {
                when (isCompleted) {
                    // Throws if the link item of the form is not loaded.
                    true -> UserVerificationScreenContent(
                        scrollState,
                        checkNotNull(backBehaviour.value),
                        viewModel.readOnlyTextFlow.collectAsState().value,
                        viewModel.readOnlyQueryFlow.collectAsState().value,
                        isConnecting,
                        onConnect,
                        { modifier, fieldsAndAction ->
                            AuthorizationForm.Form(
                                modifier = modifier,
                                fullModel = authorisationListModel,
                                scrollIntoView = fieldsAndAction,
                                showPasswordLabel = stringResource(R.string.arg_userauth_showpassword),
                                hidePasswordLabel = stringResource(R.string.arg_userauth_hidepassword),
                                onNavigationFinished = onConnect,
                                requiredLabel = stringResource(R.string.arg_service_status_message_required_mark),
                                optionPickerState = optionPickerState,
                                onCountryFlagClick = handleCountryFlagClick,
                                onOptionSelectorClick = handleOptionSelectorClick,
                                onRadioSelectorClick = handleRadioSelectorClick,
                            )
                        },
                    )

                    // Reads the title flow's current value directly instead of collecting it, so a
                    // later title change by itself does not recompose this loading screen.
                    false -> UserVerificationLoadingScreen(
                        viewModel.readOnlyTextFlow.value,
                        toastState,
                    )
                }
            }
        }
    }
}

/**
 * Lays out a scrollable header, form and consent text above a continue button; the caller supplies
 * the form, which receives a modifier plus the field names and action used for scroll requests.
 */
@Composable
@Suppress("LongParameterList")
internal fun UserVerificationScreenContent(
    scrollState: ScrollState,
    linkItem: ListResponse.DataPartner,
    title: String,
    consentText: String,
    isConnecting: Boolean,
    onConnect: () -> Unit,
    authForm: @Composable (
        modifier: Modifier,
        fullModel: Pair<List<String>, () -> Unit>?,
    ) -> Unit,
) {
    // Scope bound to this composition, so a running scroll is cancelled when the content leaves.
    val coroutineScope = rememberCoroutineScope()
    Column(
        Modifier
            .fillMaxSize()
            .padding(bottom = 12.dp)
            .paddingBottomWhenKeyboardClosed(8.dp),
    ) {
        // weight(1F) gives the scrolling part all the height left over by the button, keeping the
        // button below the scrolled content.
        Column(
            Modifier
                .weight(1F)
                .verticalScroll(scrollState)
                .padding(horizontal = 24.dp),
        ) {
            // The second icon appears only when the partner has a hint.
            LinkItemHeader(
                Modifier.fillMaxWidth(),
                LinkItemIcon(linkItem.logoUrl, linkItem.name),
                linkItem.hint?.let { LinkItemIcon(it.logoUrl, it.keyLabel) },
                title,
            )
            // Pairs the email and phone field names with an action that scrolls the column to its
            // end; the form receives this pair as scrollIntoView.
            authForm(
                Modifier.padding(top = 24.dp),
                Pair(listOf("email", "phone")) {
                    coroutineScope.launch {
                        // Int.MAX_VALUE targets the far end; the scroll stops at the column's
                        // maximum offset.
                        scrollState.animateScrollTo(Int.MAX_VALUE)
                    }
                },
            )
            @Suppress("MagicNumber")
            Text(
                color = AppColors.textSecondary,
                style = Typography.bodySmall,
                modifier = Modifier
                    .padding(top = 24.dp),
                text = consentText,
            )
            // Spacer that keeps 32 dp between the consent text and the bottom of the scrolling
            // area.
            Box(Modifier.height(32.dp))
        }

        // UserVerificationScreen calls this content only when isConnecting is true, so the button
        // is enabled there; it runs the same onConnect as the form's navigation finish.
        BelsaroButton2.Button(
            enabled = isConnecting,
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .fillMaxWidth(),
            text = stringResource(R.string.arg_login_help_action_continue),
            size = ButtonSize.LARGE,
            style = ButtonColors.PRIMARY,
            onClick = onConnect,
        )
    }
}
