/*
 * Shows an icon button for a navigation action, using the data partner's logo and name as the icon
 * when a partner is given.
 */
package com.belsaro.ui.features.search.payrollproviders.popular

import androidx.compose.runtime.Composable
import com.belsaro.data.network.responses.ListResponse
import com.belsaro.ui.components.IconButton
import com.belsaro.ui.components.LinkItemIcon
import com.belsaro.ui.utils.NavAction

@Composable
internal fun ProviderInfoComposable(
  contentState: NavAction,
  providerInfo: ListResponse.DataPartner?
) {
  // A null providerInfo gives IconButton a null icon.
  IconButton(
    contentState,
    icon = providerInfo?.let { LinkItemIcon(logoUrl = it.logoUrl, name = it.name) }
  )
}
