/*
 * Switches the error message area between compact and regular spacing. It records the flag on the
 * fragment, sets vertical padding from dimension resources while keeping the left and right
 * padding, then starts the error animation with 150.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import com.belsaro.R

class ErrorPaddingUpdater(private val fragment: PayDistributionEditFragment) : (Boolean) -> Unit {
    override fun invoke(isCompact: Boolean) {
        fragment.isCompactLayout = isCompact

        fragment.binding.errorMessageHolder.apply {
            // Compact layout uses arg_14dp for both top and bottom; regular uses arg_18dp top and
            // arg_24dp bottom, each read in pixels and truncated to Int.
            val topPadding = fragment.resources.getDimension(
                if (fragment.isCompactLayout) {
                    R.dimen.arg_14dp
                } else {
                    R.dimen.arg_18dp
                }
            ).toInt()
            val bottomPadding = fragment.resources.getDimension(
                if (fragment.isCompactLayout) {
                    R.dimen.arg_14dp
                } else {
                    R.dimen.arg_24dp
                }
            ).toInt()

            setPadding(
                paddingLeft,
                topPadding,
                paddingRight,
                bottomPadding
            )
        }

        fragment.animateErrorMessage(150)
    }
}
