/*
 * Keyframes builder that only sets the animation's total duration to 1000 milliseconds.
 */
package com.belsaro.ui.components

import androidx.compose.animation.core.KeyframesSpec

private object KeyframesDurationLambda : (KeyframesSpec.KeyframesSpecConfig<Any>) -> Unit {
    override fun invoke(config: KeyframesSpec.KeyframesSpecConfig<Any>) {
        config.durationMillis = 1000
    }
}
