/*
 * Invoking it only triggers trackScreen on the fragment.
 */
package com.belsaro.ui.features.connection.error

internal class ScreenTrackingFunctionAlt(private val fragment: LinkItemErrorFragment) : () -> Unit {
    override fun invoke() = fragment.trackScreen()
}
