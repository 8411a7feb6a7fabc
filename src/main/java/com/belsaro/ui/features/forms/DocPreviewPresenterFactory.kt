/*
 * Makes a new file picker, tied to the preview fragment's view model, on every call.
 */
package com.belsaro.ui.features.forms

internal class DocPreviewPresenterFactory(private val fragment: FormDocPreviewFragment) : Function0<FormsFilePicker> {
    override fun invoke(): FormsFilePicker {
        return FormsFilePicker(fragment.viewModel)
    }
}
