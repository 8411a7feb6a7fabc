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
    // Collecting both flows here recomposes the content on each change. Validation reads false
    // until selectionFlow first emits.
    SelectionScreenContent(
        scrollState = scrollState,
        selectProps = viewModel.selectionData,
        value = viewModel.selection.collectAsState().value as String,
        valueSelect = ValueSelectReference(viewModel)::invoke,
        validation = viewModel.selectionFlow.collectAsState(false).value as Boolean,
        onBack = onBack,
    )
}
