/*
 * Supplies the arg_1dp dimension resource in pixels, reading it again on each call.
 */
package com.belsaro.ui.components

import android.content.Context
import com.belsaro.R

private class Dp1Lambda(
    private val context: Context,
) : () -> Float {
    override fun invoke() = context.resources.getDimension(R.dimen.arg_1dp)
}
