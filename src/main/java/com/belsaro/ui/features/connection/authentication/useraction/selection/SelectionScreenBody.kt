/*
 * Binds SelectionViewModel to SelectionScreenContent and collects the selected id and enabled flag
 * as Compose state, with enabled starting false until selectionFlow emits. Taps store the value,
 * and continue invokes onBack.
 */
package com.belsaro.ui.features.connection.authentication.useraction.selection

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState

@Composable
internal fun SelectionScreenBody(
    scrollState: ScrollState,
    viewModel: SelectionViewModel,
    onBack: () -> Unit,
) {
    SelectionScreenContent(
        state = scrollState,
        userAction = viewModel.selectionData,
        selectedId = viewModel.selection.collectAsState().value,
        onSelect = ValueSelectReference(viewModel)::invoke,
        enabled = viewModel.selectionFlow.collectAsState(false).value,
        onContinueClick = onBack,
    )
}
