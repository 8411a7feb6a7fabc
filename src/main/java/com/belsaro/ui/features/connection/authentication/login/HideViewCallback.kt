/*
 * Hides the holder's flag progress bar with GONE, so it also stops taking layout space.
 */
package com.belsaro.ui.features.connection.authentication.login

import android.view.View

internal class HideViewCallback(val holder: CountryCodeViewHolder) : Function0<Unit> {
  override fun invoke() {
    holder.flagProgressBar.visibility = View.GONE
  }
}
