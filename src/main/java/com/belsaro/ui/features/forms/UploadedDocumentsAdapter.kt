/*
 * RecyclerView adapter for uploaded documents: a fixed header row at position zero, followed by
 * one row per entry. The view type chooses between the header layout and the file-entry binding.
 * Entry rows are shown as finished, read-only files, with no spinner and no removal icon.
 * Assigning entries does not notify the adapter.
 */
package com.belsaro.ui.features.forms

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.belsaro.R
import com.belsaro.databinding.FileEntryBinding
import com.belsaro.ui.features.forms.model.UploadedDocumentEntry

internal class UploadedDocumentsAdapter : RecyclerView.Adapter<ViewHolder>() {

    private val headerViewType = 1
    private val entryViewType = 2

    var entries: List<UploadedDocumentEntry> = listOf()

    // The first position is taken by the header.
    override fun getItemCount() = entries.size + 1

    /**
     * Position 0 is always the header; every other position is an entry.
     */
    override fun getItemViewType(position: Int) = if (position == 0) headerViewType else entryViewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        // Any view type other than the entry type gets the header layout.
        return if (viewType == entryViewType) {
            FormsFileViewHolder(FileEntryBinding.inflate(layoutInflater, parent, false))
        } else {
            FormsItemViewHolder(layoutInflater.inflate(R.layout.arg_uploaded_documents_header_item, parent, false))
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Header rows need no binding; only entry rows are filled in.
        if (getItemViewType(position) == entryViewType) {
            holder as FormsFileViewHolder
            val binding = holder.formsFilesEntryBinding
            // Positions are shifted by one for the header, so position 1 shows entries[0].
            val entry = entries[position - 1]
            val ctx = binding.root.context

            // Every field is set on each bind, so a recycled holder keeps no state from an earlier
            // row.
            binding.spinner.visibility = View.GONE
            binding.iconBackground.setBackgroundResource(R.drawable.arg_connection_item_bg)
            binding.fileIcon.setImageResource(R.drawable.arg_ic_form_file_field)
            binding.fileIcon.setColorFilter(ContextCompat.getColor(ctx, R.color.arg_colorGreen60), PorterDuff.Mode.SRC_ATOP)
            binding.fileName.text = entry.name
            // Size and date are passed to the formatted details string in that order.
            binding.fileStatus.text = ctx.getString(R.string.arg_doc_upload_file_entry_details, entry.size, entry.date)
            binding.fileStatus.setTextColor(ContextCompat.getColor(ctx, R.color.arg_colorGrey30))
            binding.removalIcon.visibility = View.GONE
        }
    }
}
