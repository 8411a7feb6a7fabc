/*
 * Starts an upload in the FormFilesFragment's view model, using the file id held by its
 * presenter's binding.
 */
package com.belsaro.ui.features.forms

import kotlin.jvm.internal.Lambda

internal class UploadFileLambda(private val fragment: FormFilesFragment) : Lambda<Unit>(0),
    () -> Unit {
    override fun invoke() {
        fragment.viewModel.upload(fragment.presenter.binding.fileId)
    }
}
