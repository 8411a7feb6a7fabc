/*
 * Maps a DistributionType to the dropdown button's label and icon. PERCENT selects the percentage
 * title and percent icon, and every other value, AMOUNT included, falls back to the dollar title
 * and icon.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.belsaro.R
import com.belsaro.ui.components.BelsaroButton
import com.belsaro.ui.features.connection.paydistribution.DistributionType

/** Updates button icon and text based on allocation type. */
internal class AllocationTypeButtonUpdater(
    private val button: BelsaroButton,
    private val fragment: PayDistributionEditFragment,
) : (DistributionType) -> Unit {

    override fun invoke(newValue: DistributionType) {
        val isPercentage = newValue == DistributionType.PERCENT
        @StringRes
        val textRes = if (isPercentage) {
            R.string.arg_dds_settings_percentage_amount_title
        } else {
            R.string.arg_dds_settings_dollar_amount_title
        }
        @DrawableRes
        val iconRes = if (isPercentage) {
            R.drawable.arg_ic_percent
        } else {
            R.drawable.arg_ic_dollar
        }
        // The label is resolved through the fragment. Fragment.getString needs an attached context
        // and throws if the fragment is detached, so this must only run while the fragment is
        // attached.
        button.text = fragment.getString(textRes)
        button.iconModel = iconRes
    }
}
