/*
 * Reacts to a new status card in a coroutine tied to the view lifecycle. When the flag is set, it
 * fades the footer out, then binds the card. It shows the no-more-employers view only for TIMEOUT
 * or INSUFFICIENT_DATA states, then fades the footer back in. Right after launching, it registers
 * a FooterLayoutListener so the list padding follows the footer's next layout.
 */
package com.belsaro.ui.features.userprofile

import android.animation.ObjectAnimator
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.belsaro.ui.components.CardState
import com.belsaro.ui.utils.awaitAnimatorEnd
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

internal class FooterStateHandler(
	private val fragment: UserProfileFragment,
	private val visibleFlag: Ref.BooleanRef
) : (UserProfileStatusCard?) -> Unit {

	override fun invoke(statusCard: UserProfileStatusCard?) {
		// A null card leaves the footer untouched.
		statusCard ?: return

		// Whether the footer has already been laid out decides between 150 ms fades and instant
		// ones.
		val footerWasVisible = fragment.binding.footerContainer.isLaidOut

		// Fade the footer out before swapping its content, then fade it back in.
		fragment.viewLifecycleOwner.lifecycleScope.launch {
			if (visibleFlag.element) {
				val fadeOut =
					ObjectAnimator.ofFloat(fragment.binding.footerContainer, View.ALPHA, 0f)
				fadeOut.duration = if (footerWasVisible) 150L else 0L
				fadeOut.startDelay = 0L
				fadeOut.start()
				fadeOut.awaitAnimatorEnd()

				visibleFlag.element = true
			}

			fragment.bindStatusCard(statusCard)

			val showNoMore = statusCard.state == CardState.TIMEOUT ||
				statusCard.state == CardState.INSUFFICIENT_DATA
			fragment.binding.noMoreEmployers.visibility =
				if (showNoMore) View.VISIBLE else View.GONE

			val fadeIn = ObjectAnimator.ofFloat(fragment.binding.footerContainer, View.ALPHA, 1f)
			fadeIn.duration = if (footerWasVisible) 150L else 0L
			fadeIn.startDelay = 0L
			fadeIn.start()
			fadeIn.awaitAnimatorEnd()
		}

		fragment.binding.footerContainer.addOnLayoutChangeListener(
			FooterLayoutListener(fragment, footerWasVisible)
		)
	}
}
