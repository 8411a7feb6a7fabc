/*
 * Builds a float ObjectAnimator for one view property, applies duration, start delay and an
 * optional interpolator, then starts it and returns it for further control.
 */
package com.belsaro.ui.utils

import android.animation.ObjectAnimator
import android.util.Property
import android.view.View
import android.view.animation.Interpolator

internal object AnimatorHelper {

    fun animateFloat(
        view: View?,
        property: Property<View, Float>,
        value: Float,
        duration: Long,
        interpolator: Interpolator? = null,
        startDelay: Long = 0L,
    ): ObjectAnimator = ObjectAnimator.ofFloat(view, property, value).apply {
        this.duration = duration
        // A null interpolator keeps the animator's default one.
        interpolator?.let { this.interpolator = it }
        this.startDelay = startDelay
        start()
    }
}
