/*
 * A function object that sets up a BelsaroNavigationBar with its action items, an optional link
 * item logo and a scroll position. Back taps go to the hosting activity's back dispatcher.
 */
package com.belsaro.ui.components

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.belsaro.ui.utils.NavAction

internal class NavBarSetupLambda(
  val items: NavAction,
  val item: LinkItemIcon?,
  val scrollPosition: Int,
  val activity: FragmentActivity?,
) : (BelsaroNavigationBar) -> Unit {
  /**
   * Binds the navigation actions, the link item logo and the observed scroll position to [bar].
   */
  override fun invoke(bar: BelsaroNavigationBar) {
    bar.setActionListener(items, { onBackClicked(activity, it) })
    // GONE removes the logo from layout when there is no item. The icon is set only when one
    // exists.
    bar.navBarLinkItemLogoView.visibility = if (item != null) View.VISIBLE else View.GONE

    if (item != null) {
      bar.navBarLinkItemLogoView.setLinkItemIcon(item)
    }

    bar.observedScrollPosition = scrollPosition
  }

  companion object {
    private fun onBackClicked(
      activity: FragmentActivity?,
      view: View,
    ) {
      // With a null activity the back action does nothing.
      activity?.onBackPressedDispatcher?.onBackPressed()
    }
  }
}
