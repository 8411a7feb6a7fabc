/*
 * Same as HideItemProgress: sets the holder's spinner to GONE when invoked.
 */
package com.belsaro.ui.features.common

import android.view.View

internal class HideItemProgressBar(private val holder: OptionPickerViewHolder) : () -> Unit {
    override fun invoke() {
        holder.progressBar.visibility = View.GONE
    }
}
