package com.belsaro.ui.features.connection.authentication.login

import android.graphics.drawable.Drawable
import android.view.View

class HideViewOnChange(val holder: CountryCodeViewHolder) : Function1<Drawable?, Unit> {
    override fun invoke(it: Drawable?) {
        // Hides the spinner for any result, null included.
        holder.flagProgressBar.visibility = View.GONE
    }
}
