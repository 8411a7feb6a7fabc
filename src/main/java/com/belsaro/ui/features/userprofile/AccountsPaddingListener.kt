/*
 * Applies each animated value as the accounts list's bottom padding and leaves its other paddings
 * unchanged.
 */
package com.belsaro.ui.features.userprofile

import android.animation.ValueAnimator

internal class AccountsPaddingListener(
	private val fragment: UserProfileFragment
) : ValueAnimator.AnimatorUpdateListener {

	override fun onAnimationUpdate(animation: ValueAnimator) {
		val recycler = fragment.binding.accountsList
		// The cast expects an integer animator, such as one built with ValueAnimator.ofInt.
		recycler.setPadding(
			recycler.paddingLeft,
			recycler.paddingTop,
			recycler.paddingRight,
			animation.animatedValue as Int
		)
	}
}
