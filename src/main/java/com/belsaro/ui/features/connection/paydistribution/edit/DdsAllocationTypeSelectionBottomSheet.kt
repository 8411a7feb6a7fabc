/*
 * Renders a bottom sheet where the user picks a dollar or percentage distribution type and passes
 * the choice to onTypeSelect. The outer composable reads three state flows from
 * DdsAllocationTypeState and hands their current values to the content composable, so a change in
 * any of those flows recomposes the sheet. The content shows either two secondary buttons or two
 * tappable rows split by a divider. A row can be disabled, which dims it and adds an explanatory
 * line. Each choice reports AMOUNT_TYPE or PERCENT_TYPE whichever layout is shown.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.belsaro.R
import com.belsaro.ui.features.connection.paydistribution.DistributionType
import com.belsaro.ui.components.BelsaroButton2
import com.belsaro.ui.components.ButtonColors
import com.belsaro.ui.components.ButtonSize
import com.belsaro.ui.components.ContentState
import com.belsaro.ui.components.Divider
import com.belsaro.ui.components.bottomsheet.BottomSheet
import com.belsaro.ui.theme.AppColors
import com.belsaro.ui.theme.Typography

/**
 * Wraps the content in the shared BottomSheet, giving the same state object both for sheet control
 * and to the tracking function.
 */
@Composable
internal fun DdsAllocationTypeSelectionBottomSheet(
    state: DdsAllocationTypeState,
    trackOriginScreen: () -> Unit,
    onTypeSelect: (allocationType: DistributionType) -> Unit
) {
    BottomSheet(
        state = state,
        title = stringResource(id = R.string.arg_dds_settings_preferred_allocation_type_title),
        trackBottomSheet = TrackBottomSheetFunction(state),
        trackOriginScreen = trackOriginScreen
    ) {
        // collectAsState subscribes during composition, so a new value in any flow recomposes the
        // content. The fourth argument comes from sheetVisible and picks the layout, and accountId
        // is passed in as the name used in the disabled-row text.
        DdsAllocationTypeSelectionBottomSheetContent(
            state.accountId,
            state.dollarAmountSelected.collectAsState().value,
            state.percentageAmountSelected.collectAsState().value,
            state.sheetVisible.collectAsState().value,
            onTypeSelect
        )
    }
}

@Composable
internal fun DdsAllocationTypeSelectionBottomSheetContent(
    allocationTypeName: String,
    isDollarEnabled: Boolean,
    isPercentEnabled: Boolean,
    useButtonLayout: Boolean,
    onTypeSelect: (allocationType: DistributionType) -> Unit
) {
    // In the button layout both buttons are always enabled, and the two enabled flags and
    // allocationTypeName are not used.
    if (useButtonLayout) {
        BelsaroButton2(
            title = stringResource(id = R.string.arg_dds_settings_dollar_amount_title),
            size = ButtonSize.MEDIUM,
            enabled = true,
            image = R.drawable.arg_ic_dollar,
            colors = ButtonColors.SECONDARY,
            onClick = { onTypeSelect(AMOUNT_TYPE) }
        )
        BelsaroButton2(
            modifier = Modifier.padding(top = 12.dp),
            title = stringResource(id = R.string.arg_dds_settings_percentage_amount_title),
            size = ButtonSize.MEDIUM,
            enabled = true,
            image = R.drawable.arg_ic_percent,
            colors = ButtonColors.SECONDARY,
            onClick = { onTypeSelect(PERCENT_TYPE) }
        )
    } else {
        // In the row layout each row takes its own enabled flag, so one type can be offered while
        // the other is greyed out.
        AllocationTypeSelectionRow(
            iconRes = R.drawable.arg_ic_dollar,
            title = stringResource(R.string.arg_dds_settings_dollar_amount_title),
            allocationTypeName = allocationTypeName,
            enabled = isDollarEnabled,
            onClick = { onTypeSelect(AMOUNT_TYPE) }
        )

        Divider(ContentState.List)

        AllocationTypeSelectionRow(
            iconRes = R.drawable.arg_ic_percent,
            title = stringResource(R.string.arg_dds_settings_percentage_amount_title),
            allocationTypeName = allocationTypeName,
            enabled = isPercentEnabled,
            onClick = { onTypeSelect(PERCENT_TYPE) }
        )
    }
}

/**
 * A full-width row with an icon, a title with an optional hint, and a trailing arrow. When enabled
 * is false the click is turned off and the icon and title drop to half opacity. A secondary line
 * is also added that names allocationTypeName through a formatted string resource.
 */
@Composable
internal fun AllocationTypeSelectionRow(
    iconRes: Int,
    title: String,
    allocationTypeName: String,
    enabled: Boolean,
    onClick: () -> Unit
) {
    // remember keeps one interaction source across recompositions, and with indication set to null
    // the row shows no press ripple.
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        modifier = Modifier
            .clickable(
                indication = null,
                interactionSource = interactionSource,
                enabled = enabled,
                onClick = onClick
            )
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier.alpha(if (enabled) 1f else 0.5f)
        )
        // weight(1f) lets the text column take the width left between the two images, which pushes
        // the arrow to the end.
        Column(
            modifier = Modifier
                .padding(start = 16.dp)
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                title,
                color = AppColors.textPrimary,
                style = Typography.titleMedium,
                modifier = Modifier.alpha(if (enabled) 1f else 0.5f)
            )
            // The hint does not get the half alpha, so it shows at full opacity under the faded
            // title.
            if (!enabled) {
                Text(
                    stringResource(
                        R.string.arg_dds_settings_not_supported_allocation_type_title,
                        allocationTypeName
                    ),
                    color = AppColors.textSecondary,
                    style = Typography.bodyMedium,
                    modifier = Modifier.padding(top = 4.dp)
                )
            }
        }
        // The arrow is only tinted, never dimmed, so it looks the same whether or not the row is
        // enabled.
        Image(
            painter = painterResource(id = R.drawable.arg_ic_arrow_right),
            contentDescription = null,
            modifier = Modifier.padding(start = 16.dp),
            colorFilter = ColorFilter.tint(AppColors.iconSecondary)
        )
    }
}
