/*
 * Holds the removal sheet's state and callbacks, so that invoking this object inside composition
 * renders DdsCardRemoveSheet with them.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import androidx.compose.runtime.Composable

class DdsCardRemoveSheetRecomposeLambda(
    private val state: DdsCardRemoveState,
    private val trackOriginScreen: () -> Unit,
    private val onActionClick: () -> Unit
) {
    @Composable
    operator fun invoke() {
        DdsCardRemoveSheet(state, trackOriginScreen, onActionClick)
    }
}
