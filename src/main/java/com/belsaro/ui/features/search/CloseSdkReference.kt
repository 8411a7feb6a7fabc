/*
 * Callable object that, when invoked, hands the SearchFragment to
 * FragmentUtils.notifyMainActivity.
 */
package com.belsaro.ui.features.search

import com.belsaro.ui.utils.FragmentUtils

internal class CloseSdkReference(private val fragment: SearchFragment) : Function0<Unit> {
    override fun invoke() = FragmentUtils.notifyMainActivity(fragment)
}
