package com.belsaro.ui.features.connection.connected

import androidx.lifecycle.ViewModel
import com.belsaro.data.network.responses.IdentitiesResponse
import com.belsaro.ui.components.bottomsheet.revokeaccess.RevokeAccessState
import com.belsaro.ui.features.search.DdsIssueViewModel

/**
 * Keeps both sheet states inside a ViewModel, so they outlive configuration changes.
 */
internal class RevokeAccessSheetViewModel(
  val revokeAccessBottomSheetState: RevokeAccessState,
  val ddsIssueBottomSheetState: DdsIssueViewModel,
) : ViewModel() {
  /**
   * The revoke-access confirmation sheet.
   */
  val revokeAccessSheet: RevokeAccessState
    get() = revokeAccessBottomSheetState

  /**
   * The sheet telling why pay distribution can't be updated for the item.
   */
  val ddsIssueSheet: DdsIssueViewModel
    get() = ddsIssueBottomSheetState

  /**
   * The hire and termination dates of the identity found for the account, as the API gives them;
   * an empty text where a date (or the identity) is missing.
   */
  fun getHireAndTermination(identity: IdentitiesResponse.Identity?): Pair<String, String> =
    identity?.hireDate.orEmpty() to identity?.terminationDate.orEmpty()
}
