/*
 * Keyframes block that only sets a total duration of 1000 ms and defines no keyframes.
 */
package com.belsaro.ui.components

import androidx.compose.animation.core.KeyframesSpec

internal object KeyframesSpecLambda : (KeyframesSpec.KeyframesSpecConfig<Float>) -> Unit {
    override fun invoke(config: KeyframesSpec.KeyframesSpecConfig<Float>) {
        config.durationMillis = 1000
    }
}
