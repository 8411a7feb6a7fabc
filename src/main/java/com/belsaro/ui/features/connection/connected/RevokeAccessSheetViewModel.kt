package com.belsaro.ui.features.connection.connected

import androidx.lifecycle.ViewModel
import com.belsaro.ui.components.bottomsheet.revokeaccess.RevokeAccessState
import com.belsaro.ui.features.search.DdsIssueViewModel

/**
 * Keeps both sheet states inside a ViewModel, so they outlive configuration changes.
 */
internal class RevokeAccessSheetViewModel(
  val revokeAccessBottomSheetState: RevokeAccessState,
  val ddsIssueBottomSheetState: DdsIssueViewModel,
) : ViewModel()
