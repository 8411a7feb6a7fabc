/*
 * Adapts a no-argument callback to a phase listener. The phase itself is never read.
 */
package com.belsaro.ui.features.connection.connecting

import com.belsaro.ui.model.LoaderAnimationPhase

internal class PhaseChangeCallback(private val callback: () -> Unit) : (LoaderAnimationPhase) -> Unit {
    override fun invoke(phase: LoaderAnimationPhase) {
        this.callback()
    }
}
