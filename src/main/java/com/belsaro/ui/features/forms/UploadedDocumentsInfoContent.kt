/*
 * Compose content for the uploaded documents info fragment that shows only the delete-all sheet,
 * wired to fragment-bound state and references.
 */
package com.belsaro.ui.features.forms

import androidx.compose.runtime.Composable

internal class UploadedDocumentsInfoContent(private val fragment: UploadedDocumentsInfoFragment) :
    @Composable ()
    -> Unit {
        @Composable
        override fun invoke() {
        UploadedDocumentsDeleteAllSheet(fragment.viewModel.deleteAllSheetState, TrackScreenReference(fragment), DeleteAllDocumentsReference(fragment))
    }}
