/*
 * Moves the fragment's navigation bar down by the top inset and keeps its other margins; a top
 * inset of 48 gives a top margin of 48.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.Insets

internal class NavigationBarInsetsListener(val fragment: LinkItemLoginFragment): Function1<Insets, Unit> {
  override fun invoke(insets: Insets) {
    with(fragment.binding.navigationBar) {
      // Assigning layoutParams back makes the view lay out again, and the cast requires a
      // ConstraintLayout parent.
      layoutParams = (layoutParams as ConstraintLayout.LayoutParams).also { params ->
        params.setMargins(params.leftMargin, insets.top, params.rightMargin, params.bottomMargin)
      }
    }
  }
}
