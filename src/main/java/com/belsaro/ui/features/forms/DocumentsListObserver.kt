/*
 * Shows the fragment's view-documents button only when the observed list is non-null and
 * non-empty, and hides it otherwise.
 */
package com.belsaro.ui.features.forms

import android.view.View

internal class DocumentsListObserver(
    private val fragment: UploadedDocumentsInfoFragment,
) : (List<Any>?) -> Unit {

    override fun invoke(data: List<Any>?) {
        fragment.binding.viewDocumentsButton.visibility =
            if (data.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
