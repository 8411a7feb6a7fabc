/*
 * Renders a user action that asks the user to pick one of several options, with a continue button
 * at the bottom. SelectionScreen connects the view model: it tracks the screen when shown, hosts
 * the progress interruption sheet, and collects the chosen id and the enabled flag from the view
 * model's flows. It passes these to SelectionScreenContent, which keeps no state of its own. A tap
 * on an option goes through onSelect into viewModel.selection, and the new value comes back as
 * selectedId on the next composition.
 */
package com.belsaro.ui.features.connection.authentication.useraction.selection

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.ScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.belsaro.R
import com.belsaro.data.network.responses.SelectionUserActionData
import com.belsaro.ui.components.BelsaroButton2
import com.belsaro.ui.components.ButtonColors
import com.belsaro.ui.components.ButtonSize
import com.belsaro.ui.components.OptionItem
import com.belsaro.ui.components.OptionSelector
import com.belsaro.ui.components.ScreenScaffold
import com.belsaro.ui.components.bottomsheet.progressinterruption.ProgressInterruptionBottomSheet
import com.belsaro.ui.theme.AppColors
import com.belsaro.ui.theme.Typography
import com.belsaro.ui.utils.gradientImageBackground
import com.belsaro.ui.utils.testTag

@Composable
internal fun SelectionScreen(
    viewModel: SelectionViewModel,
    onReturnToSearch: () -> Unit,
    onContinueClick: () -> Unit
) {
    // Keyed on the view model, so this runs once per instance and is cancelled when the screen
    // leaves composition.
    LaunchedEffect(viewModel) {
        // The tracking call is wrapped in this effect so it does not run again on every
        // recomposition of SelectionScreen.
        com.belsaro.ui.features.connection.authentication.useraction.selection.TrackSelectionCoroutine(viewModel)()
    }

    // Dismissing the interruption sheet leaves this screen and returns to search.
    ProgressInterruptionBottomSheet(
        state = viewModel.progressInterruptionBottomSheetState,
        trackOriginScreen = { com.belsaro.ui.features.connection.authentication.useraction.selection.TrackScreenReference(viewModel)() },
        onReturnToSearch = onReturnToSearch
    )

    // Created here so the top bar and the scrolling column share one scroll position.
    val state = rememberScrollState()

    // The flows are collected inside the content lambda, so a change of choice or of the enabled
    // flag recomposes only the content and not the top bar. collectAsState with initial = false
    // keeps the continue button disabled until selectionFlow emits its first value.
    ScreenScaffold(
        topBar = { ScrollCloseContent(state) },
        content = {
            val selectedId by viewModel.selection.collectAsState()
            val enabled by viewModel.selectionFlow.collectAsState(initial = false)
            SelectionScreenContent(
                state = state,
                userAction = viewModel.selectionData,
                selectedId = selectedId,
                onSelect = { viewModel.selection.value = it },
                enabled = enabled,
                onContinueClick = onContinueClick
            )
        }
    )
}

/**
 * Takes every value and callback as a parameter, so it can be composed without a view model. With
 * selectedId null, OptionSelector is given no selected id.
 */
@Composable
internal fun SelectionScreenContent(
    state: ScrollState,
    userAction: SelectionUserActionData,
    selectedId: String?,
    onSelect: (String) -> Unit,
    enabled: Boolean,
    onContinueClick: () -> Unit
) {
    // The horizontal padding here applies to both the scrolling column and the button below it, so
    // they share the same side margins.
    Column(modifier = Modifier.padding(horizontal = 24.dp)) {
        // weight(1f) gives this column the leftover height, so only it scrolls and the button
        // stays at the bottom.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(state)
                .padding(bottom = 12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The icon is chosen by an exact string match on userAction.type. Only "MFA selection"
            // gets the wave icon. Any other type, including the same words in a different case,
            // falls through to the badge icon.
            Image(
                painter = painterResource(
                    id = if (userAction.type == "MFA selection") {
                        R.drawable.arg_ic_wave
                    } else {
                        R.drawable.arg_ic_badge
                    }
                ),
                contentDescription = null,
                modifier = Modifier
                    .gradientImageBackground(size = 50.dp, gradientStartColor = AppColors.iconBackground)
                    .padding(10.dp)
            )
            // Only the subtitle sets TextAlign.Center. The column centres the title's box, but if
            // the title wraps, its lines use the default text alignment.
            Text(
                text = userAction.title,
                modifier = Modifier.padding(top = 12.dp, bottom = 8.dp),
                color = AppColors.textPrimary,
                style = Typography.headlineMedium
            )
            Text(
                text = userAction.subtitle,
                color = AppColors.textSecondary,
                style = Typography.subheadingLarge,
                textAlign = TextAlign.Center
            )

            // Option ids are the selection keys and every option is selectable.
            val options = userAction.values.map {
                // For example, a value with id "sms" and value "Text me" becomes an option with id
                // "sms" and label "Text me". Tapping it passes "sms" to onSelect.
                OptionItem(
                    id = it.id,
                    label = it.value,
                    enabled = true
                )
            }

            // Which option is highlighted comes only from selectedId. A tap on an option changes
            // the highlight only after onSelect has updated the view model and the new id has been
            // collected.
            OptionSelector(
                modifier = Modifier.padding(top = 28.dp),
                options = options,
                selectedId = selectedId,
                onSelect = onSelect
            )
        }

        // Enabled only after a choice is made; the callback gets no id, so the choice stays in
        // viewModel.selection.
        BelsaroButton2(
            modifier = Modifier
                .testTag("continueButton")
                .fillMaxWidth()
                .padding(bottom = 12.dp),
            title = stringResource(R.string.arg_mfa_action_continue),
            size = ButtonSize.LARGE,
            colors = ButtonColors.PRIMARY,
            enabled = enabled,
            onClick = onContinueClick
        )
    }
}
