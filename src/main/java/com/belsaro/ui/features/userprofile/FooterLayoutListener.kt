/*
 * Waits for one layout of the view it is attached to, which is the footer, and then animates the
 * accounts list's bottom padding to that view's measured height plus 24 dp through
 * AccountsPaddingListener.
 */
package com.belsaro.ui.features.userprofile

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import com.belsaro.common.extensions.DimensionUtils

internal class FooterLayoutListener(
	private val fragment: UserProfileFragment,
	private val footerWasVisible: Boolean
) : View.OnLayoutChangeListener {

	override fun onLayoutChange(
		view: View, left: Int, top: Int, right: Int, bottom: Int,
		oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
	) {
		// Removing itself first means each registration runs only once.
		view.removeOnLayoutChangeListener(this)

		// Grow the list's bottom padding so its last items stay clear of the measured footer.
		val animatorSet = AnimatorSet()
		val paddingAnimator = ValueAnimator.ofInt(
			fragment.binding.accountsList.paddingBottom,
			view.measuredHeight + DimensionUtils.dpToPx(24)
		)
		paddingAnimator.addUpdateListener(AccountsPaddingListener(fragment))
		animatorSet.play(paddingAnimator)
		// A footer that was not laid out before gets its padding at once, with zero duration.
		animatorSet.duration = if (footerWasVisible) 150L else 0L
		animatorSet.start()
	}
}
