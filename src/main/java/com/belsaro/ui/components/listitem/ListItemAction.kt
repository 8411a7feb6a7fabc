/*
 * Draws a full-width clickable row with a forward-arrow icon on a gradient background and a text
 * label beside it, both in the secondary color. Test tags on the row and the label let UI tests
 * find them.
 */
package com.belsaro.ui.components.listitem

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.belsaro.R
import com.belsaro.ui.theme.AppColors
import com.belsaro.ui.theme.Typography
import com.belsaro.ui.utils.gradientImageBackground
import com.belsaro.ui.utils.testTag

@Composable
internal fun ListItemAction(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
) {
    // The caller's modifier comes first and clickable comes before padding, so the padded area is
    // also part of the touch target.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 24.dp, vertical = 10.dp)
            .testTag("list_item_action"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null content description leaves the icon out of accessibility, so the label carries
        // the meaning. The 44dp gradient is drawn first, and the 10dp padding then insets the
        // arrow inside it.
        Icon(
            painter = painterResource(
                id = R.drawable.arg_ic_arrow_forward,
            ),
            contentDescription = null,
            modifier = Modifier
                .gradientImageBackground(44.dp, AppColors.iconBackground)
                .padding(10.dp),
            tint = AppColors.secondary,
        )

        // With softWrap false the text breaks only at explicit newlines, so in practice it stays
        // on one line. Any overflow is ellipsized, and maxLines 2 only matters when the text
        // contains a newline.
        Text(
            text = text,
            modifier = Modifier
                .padding(start = 12.dp)
                .testTag("title_label"),
            color = AppColors.secondary,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 2,
            style = Typography.bodyLarge,
        )
    }
}
