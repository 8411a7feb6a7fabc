/*
 * Does the same as HideLogoProgressBar: it sets the fragment's logo progress bar to GONE.
 */
package com.belsaro.ui.features.connection.connected

import android.view.View

internal class HideLogoProgressBarAlt(
  private val fragment: LinkItemAlreadySuccessFragment,
) : () -> Unit {

  override fun invoke() {
    fragment.binding.logosView.logoProgressBar.visibility = View.GONE
  }
}
