package com.belsaro.ui.features.forms

import com.belsaro.ui.components.bottomsheet.BottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * Dismisses the bottom sheet, suspends until its state reports it as dismissed and then runs [onDismissed].
 */
internal class BottomSheetAwaitLambda(
  private val presenter: BottomSheetPresenter,
  private val onDismissed: () -> Unit
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    presenter.dismiss()
    // If the state never matches the dismissed check, onDismissed never runs.
    presenter.sheetState.first { it == BottomSheetState.DISMISSED }
    onDismissed()
  }
}
