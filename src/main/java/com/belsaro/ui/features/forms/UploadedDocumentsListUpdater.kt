/*
 * Pushes an entry list into the fragment's adapter and redraws it.
 */
package com.belsaro.ui.features.forms

import com.belsaro.ui.features.forms.model.FormFile
import com.belsaro.ui.features.forms.model.UploadedDocumentEntry

internal class UploadedDocumentsListUpdater(
    val fragment: UploadedDocumentsListFragment
) : (List<UploadedDocumentEntry>?) -> Unit {
    override fun invoke(value: List<UploadedDocumentEntry>?) = fragment.adapter.run {
        // A null list clears the rows instead of keeping old ones.
        entries = value ?: emptyList()
        // Redraws every row, because no diff between the old list and the new one is computed.
        notifyDataSetChanged()
    }
}
