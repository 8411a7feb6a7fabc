package com.belsaro.ui.features.connection.connected

import androidx.compose.runtime.Composable

/**
 * The account status screen's bottom sheets (revoke access, pay distribution issue). viewModel is
 * the screen's own revokeSheetViewModel, which ConnectedScreenContent reads them from.
 */
@Composable
internal fun LinkItemAlreadySuccessFragment.RevokeAccessSheet(viewModel: RevokeAccessSheetViewModel) {
  ConnectedScreenContent(this)()
}
