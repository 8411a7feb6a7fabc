/*
 * Composable content for LinkItemAlreadySuccessFragment that draws two bottom sheets. Each sheet
 * takes its state from the fragment's revokeSheetViewModel and reports its origin screen through
 * fragment::trackScreen.
 */
package com.belsaro.ui.features.connection.connected

import androidx.compose.runtime.Composable
import com.belsaro.ui.components.bottomsheet.revokeaccess.RevokeAccessBottomSheet
import com.belsaro.ui.features.search.DdsIssueBottomSheet

internal class ConnectedScreenContent(
  private val fragment: LinkItemAlreadySuccessFragment,
) : @Composable () -> Unit {

  @Composable
  override fun invoke() {
    RevokeAccessBottomSheet(
      fragment.revokeSheetViewModel.revokeAccessBottomSheetState,
      fragment.sharedViewModel,
      fragment.eventTracker,
      fragment::trackScreen,
    )

    // Unlike the revoke sheet, this sheet gets only its state and the screen tracker, not the
    // shared view model or event tracker.
    DdsIssueBottomSheet(
      fragment.revokeSheetViewModel.ddsIssueBottomSheetState,
      trackOriginScreen = fragment::trackScreen,
    )
  }
}
