/*
 * Sets the fragment's logo progress bar to GONE, which hides it and frees its layout space.
 */
package com.belsaro.ui.features.connection.connected

import android.view.View

internal class HideLogoProgressBar(
  private val fragment: LinkItemAlreadySuccessFragment,
) : () -> Unit {

  override fun invoke() {
    fragment.binding.logosView.logoProgressBar.visibility = View.GONE
  }
}
