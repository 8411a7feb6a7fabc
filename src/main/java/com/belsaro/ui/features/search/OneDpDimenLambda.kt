/*
 * Returns the one-dp dimension resource in pixels each time it is invoked.
 */
package com.belsaro.ui.features.search

import android.content.Context
import com.belsaro.R

internal class OneDpDimenLambda(private val context: Context) : () -> Float {
    override fun invoke() = context.resources.getDimension(R.dimen.arg_1dp)
}
