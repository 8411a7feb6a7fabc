/*
 * Returns 1 - |(total - current - 240) / 240|, clamped to 0..1. For example, a remainder of 240
 * gives 1, 120 gives 0.5, and 0 or 480 gives 0.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import kotlin.math.abs
import kotlin.ranges.coerceIn

internal object ProgressFractionCalculator : (Int, Int) -> Float {
    private const val SPREAD = 240

    override fun invoke(
        current: Int,
        total: Int,
    ): Float =
        ((abs((total - current - SPREAD) / SPREAD.toFloat()) - 1f) * -1f)
            .coerceIn(0f, 1f)
}
