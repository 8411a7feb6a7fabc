/*
 * Invoking it only calls the fragment's screen tracking.
 */
package com.belsaro.ui.features.connection.error

internal class ScreenTrackingFunction(private val fragment: LinkItemErrorFragment) : () -> Unit {
    override fun invoke() = fragment.trackScreen()
}
