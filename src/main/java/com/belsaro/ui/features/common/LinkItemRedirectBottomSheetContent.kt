package com.belsaro.ui.features.common

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * Body of the redirect bottom sheet.
 */
@Composable
internal fun ColumnScope.LinkItemRedirectBottomSheetContent(
    behaviorState: AlternateLinkItemViewModel,
    onAction: (AlternateLinkItemAction?) -> Unit,
) = BottomSheetComponent(
    behaviorState = behaviorState,
    onAction = onAction
)
