/*
 * Invoking it simply re-runs the fragment's screen tracking.
 */
package com.belsaro.ui.features.connection.error

internal class RetryAction(private val fragment: LinkItemErrorFragment) : () -> Unit {
    override fun invoke() = fragment.trackScreen()
}
