/*
 * Fades in the status label and accounts list and fades out the progress bar, all starting
 * together.
 */
package com.belsaro.ui.features.userprofile

import android.animation.ObjectAnimator
import android.view.View

internal class UserProfileFadeAnimator(private val fragment: UserProfileFragment) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        // Before the footer's first layout every duration is 0, so views jump straight to their
        // end alpha; afterwards each fade takes 150 ms.
        val wasLaidOut = fragment.binding.footer.isLaidOut
        listOf<View>(fragment.binding.statusLabel, fragment.binding.accountsList)
            .forEach {
                ObjectAnimator
                    .ofFloat(it, View.ALPHA, 1f)
                    .apply {
                        duration = if (wasLaidOut) 150L else 0L
                        startDelay = 0L
                    }.start()
            }
        ObjectAnimator
            .ofFloat(fragment.binding.progressBar, View.ALPHA, 0f)
            .apply {
                duration = if (wasLaidOut) 150L else 0L
                startDelay = 0L
            }.start()
    }
}
