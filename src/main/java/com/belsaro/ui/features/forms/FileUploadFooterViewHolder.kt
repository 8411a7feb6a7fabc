/*
 * Binds the footer row of a file list, which shows either a loading label or a clickable upload
 * prompt that calls the supplied file-pick callback.
 */
package com.belsaro.ui.features.forms

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belsaro.databinding.TextPairBinding

class FileUploadFooterViewHolder(
    private val formsFilesFooterItemBinding: TextPairBinding,
    private val onFilePick: () -> Unit,
) : RecyclerView.ViewHolder(formsFilesFooterItemBinding.root) {

    fun bind(newFileUploadText: String, isLoading: Boolean) {
        // While loading, no click listener is set and the prompt text is left unchanged; the
        // hidden container keeps any listener from an earlier bind.
        if (isLoading) {
            formsFilesFooterItemBinding.primaryText.visibility = View.VISIBLE
            formsFilesFooterItemBinding.contentContainer.visibility = View.GONE
        } else {
            formsFilesFooterItemBinding.secondaryText.text = newFileUploadText
            formsFilesFooterItemBinding.primaryText.visibility = View.GONE
            formsFilesFooterItemBinding.contentContainer.visibility = View.VISIBLE
            formsFilesFooterItemBinding.contentContainer.setOnClickListener { onFilePick() }
        }
    }
}
