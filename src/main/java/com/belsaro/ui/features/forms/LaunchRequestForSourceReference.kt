/*
 * Passes each chosen file source straight to the picker's launchRequestForSource.
 */
package com.belsaro.ui.features.forms

internal class LaunchRequestForSourceReference(private val receiver: FormsFilePicker) : Function1<FormsFileSource, Unit> {
    override fun invoke(source: FormsFileSource) {
        receiver.launchRequestForSource(source)
    }
}
