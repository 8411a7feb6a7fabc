/*
 * When invoked, asks the files fragment to track its screen view.
 */
package com.belsaro.ui.features.forms

internal class FormFilesScreenTracker(private val receiver: FormFilesFragment) : Function0<Unit> {
    override fun invoke() {
        receiver.trackScreen()
    }
}
