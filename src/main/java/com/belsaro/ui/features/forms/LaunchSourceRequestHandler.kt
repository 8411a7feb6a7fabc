/*
 * Adapts FormsFilePicker to a (FormsFileSource) -> Unit callback, so a chosen source can be handed
 * straight to the picker.
 */
package com.belsaro.ui.features.forms

/**
 * Forwards [source] to [FormsFilePicker.launchRequestForSource] on [picker].
 */
internal class LaunchSourceRequestHandler(
    private val picker: FormsFilePicker
) : (FormsFileSource) -> Unit {
    override fun invoke(source: FormsFileSource) {
        picker.launchRequestForSource(source)
    }
}
