package com.belsaro.ui.features.forms

import com.belsaro.ui.features.forms.model.FormFile

internal class UploadedDocumentsListUpdater(
    val fragment: UploadedDocumentsListFragment
) : (List<FormFile>?) -> Unit {
    override fun invoke(value: List<FormFile>?) = fragment.adapter.run {
        // A null list clears the adapter, and every change redraws the whole list.
        entries = value ?: emptyList()
        notifyDataSetChanged()
    }
}
