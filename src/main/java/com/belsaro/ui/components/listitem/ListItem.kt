/*
 * Draws one clickable partner row: a logo, optionally overlaid with a smaller hint logo, then the
 * partner name and, when enabled, a status line. The status text and its color both come from the
 * optional ConnectionStatus. With no status, the text falls back to hint-based text, then to the
 * kind label, in the secondary color. The enabled flag only decides whether that second line is
 * drawn; the click handler is attached either way.
 */
package com.belsaro.ui.components.listitem

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belsaro.R
import com.belsaro.data.network.responses.ListResponse
import com.belsaro.ui.components.LinkItemIcon
import com.belsaro.ui.components.LinkItemLogo
import com.belsaro.ui.model.ConnectionStatus
import com.belsaro.ui.theme.AppColors
import com.belsaro.ui.theme.Typography
import com.belsaro.ui.utils.testTag

@Composable
internal fun ListItem(
    modifier: Modifier = Modifier,
    linkItem: ListResponse.DataPartner,
    model: ConnectionStatus? = null,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // Copied into a local val so the null checks further down can smart-cast it to a non-null
    // hint.
    val partnerHint = linkItem.hint
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .padding(horizontal = 24.dp, vertical = 10.dp)
                .testTag("list_item"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // BottomEnd places the hint logo at the main logo's bottom-right corner, and its offset
        // pushes it 3dp right and 1dp down past that corner.
        Box(contentAlignment = Alignment.BottomEnd) {
            LinkItemLogo(
                size = 44.dp,
                icon = LinkItemIcon(linkItem.logoUrl, linkItem.name)
            )

            if (linkItem.hintShownInSearch) {
                partnerHint?.let { hint ->
                    LinkItemLogo(
                        modifier = Modifier.offset(3.dp,1.dp),
                        size = 22.dp,
                        10.sp,
                        icon = LinkItemIcon(hint.logoUrl, linkItem.name),
                        testTag = "hintLogo"
                    )
                }
            }
        }

        Column(
            modifier = Modifier.padding(start = 12.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = linkItem.name,
                modifier = Modifier.testTag("title_label"),
                color = AppColors.primaryText(),
                style = Typography.bodyLarge,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            if (enabled) {
                // This when lists every ConnectionStatus case plus null and has no else branch, so
                // adding a status value stops compilation here until it is mapped.
                val labelResId = when (model) {
                    null -> null
                    ConnectionStatus.CONNECTED -> R.string.arg_account_status_connected
                    ConnectionStatus.ACTION_REQUIRED -> R.string.arg_account_status_take_action
                    ConnectionStatus.IN_PROGRESS -> R.string.arg_account_status_connecting
                    ConnectionStatus.UPLOADED_DOCUMENTS -> R.string.arg_account_status_uploaded_documents
                }
                // Precedence is status string, then hint text, then kindLabel, then an empty
                // string. For example, CONNECTED shows the connected string even when a hint is
                // shown.
                val labelText = when {
                    labelResId != null -> stringResource(id = labelResId)
                    linkItem.hintShownInSearch && partnerHint != null ->  "${linkItem.kindLabel} ${partnerHint.connectorLabel} ${partnerHint.keyLabel}"
                    linkItem.kindLabel != null -> linkItem.kindLabel
                    else -> ""
                }
                // The color depends only on model, so all fallback texts share the secondary
                // color.
                val textColor = when (model) {
                    ConnectionStatus.ACTION_REQUIRED, ConnectionStatus.IN_PROGRESS -> AppColors.warning()
                    ConnectionStatus.CONNECTED, ConnectionStatus.UPLOADED_DOCUMENTS -> AppColors.success()
                    else -> AppColors.secondaryText()
                }
                // When labelText is empty, this Text is still composed with its 2dp top padding.
                Text(
                    text = labelText,
                    modifier =
                        Modifier
                            .padding(top = 2.dp)
                            .testTag("status_label"),
                    color = textColor,
                    style = Typography.labelMedium
                )
            }
        }
    }
}
