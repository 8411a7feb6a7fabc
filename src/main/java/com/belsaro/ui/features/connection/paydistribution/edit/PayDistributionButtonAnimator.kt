/*
 * Fades the edit fragment's confirm button to fully opaque or fully transparent over 150 ms.
 * Because it is a (Boolean) -> Unit, it can be passed wherever such a visibility callback is
 * expected.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import android.animation.ObjectAnimator
import android.view.View

class PayDistributionButtonAnimator(
    private val fragment: PayDistributionEditFragment,
) : Function1<Boolean, Unit> {

    override fun invoke(isVisible: Boolean) {
        val button = fragment.binding.confirmButton

        // With one target value, ObjectAnimator starts from the button's current alpha, so a fade
        // that reverses partway continues from where it is.
        ObjectAnimator.ofFloat(
            button,
            View.ALPHA,
            if (isVisible) 1f else 0f,
        ).apply {
            duration = 150L
            startDelay = 0L
        }.start()
    }
}
