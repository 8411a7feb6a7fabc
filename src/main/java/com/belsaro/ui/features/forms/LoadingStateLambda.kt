/*
 * Applies a loading state to the FormFragment: the spinner follows isLoading, and touch
 * interception is on only while loading is true.
 */
package com.belsaro.ui.features.forms

import kotlin.jvm.internal.Lambda

internal class LoadingStateLambda(private val fragment: FormFragment) : Lambda<Unit>(1), (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {
        fragment.binding.loadingSpinner.setLoading(isLoading)
        fragment.binding.touchIntercept.setInterceptingTouchEvents(isLoading)
    }
}
