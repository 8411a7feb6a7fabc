/*
 * Hides the holder's flag progress bar for any value it receives, null included, and ignores the
 * value.
 */
package com.belsaro.ui.features.connection.authentication.login

import android.graphics.drawable.Drawable
import android.view.View

internal class HideViewOnChange(val holder: CountryCodeViewHolder) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        holder.flagProgressBar.visibility = View.GONE
    }
}
