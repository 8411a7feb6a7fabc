/*
 * Returns 20 dp in pixels, whatever index is passed.
 */
package com.belsaro.ui.features.connection.authentication.login

import com.belsaro.common.extensions.dpToPx

object IntToDpLambda : Function1<Int, Int> {
    override fun invoke(index: Int): Int = dpToPx(20)
}
