/*
 * Hides a row's loading spinner when called back by the image target.
 */
package com.belsaro.ui.features.common

import android.view.View

internal class HideItemProgress(private val holder: OptionPickerViewHolder) : () -> Unit {
    override fun invoke() {
        holder.progressBar.visibility = View.GONE
    }
}
