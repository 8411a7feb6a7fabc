/*
 * Sets the loader view to GONE when an animation it listens to ends, taking it out of layout.
 */
package com.belsaro.ui.features.intro

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

internal class LoaderHideListener(private val fragment: IntroFragment) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        fragment.binding.loader.visibility = View.GONE
    }
}
