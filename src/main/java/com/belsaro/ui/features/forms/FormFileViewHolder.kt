/*
 * Renders one uploaded-file row from its FileStatus. Separate when expressions on the same status
 * choose the icon background, the icon image and its tint, the status text and the text colour.
 * Every path either sets or clears each visual property, so nothing from a previous entry survives
 * when a recycled row is rebound. Both click listeners are also rebound to the current entry.
 */
package com.belsaro.ui.features.forms

import android.graphics.PorterDuff
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.recyclerview.widget.RecyclerView
import com.belsaro.R
import com.belsaro.common.extensions.bindText
import com.belsaro.databinding.FileEntryBinding
import com.belsaro.ui.features.forms.model.FileStatus
import com.belsaro.ui.features.forms.model.FormFile
import com.belsaro.ui.global.models.Resource
import com.belsaro.ui.global.models.Text

internal class FormFileViewHolder(
    private val formsFilesEntryBinding: FileEntryBinding,
    private val onFileRetry: (FormFile) -> Unit,
    private val onFileRemove: (FormFile) -> Unit,
) : RecyclerView.ViewHolder(formsFilesEntryBinding.root) {

    fun bind(entry: FormFile) {
        // Uploading and Processing show only the spinner on a blank icon background; every other
        // status restores the rounded background.
        val isProcessing = entry.status == FileStatus.Uploading || entry.status == FileStatus.Processing

        if (isProcessing) {
            formsFilesEntryBinding.spinner.visibility = View.VISIBLE
            // Passing 0 removes the background drawable entirely.
            formsFilesEntryBinding.iconBackground.setBackgroundResource(0)
        } else {
            formsFilesEntryBinding.spinner.visibility = View.GONE
            formsFilesEntryBinding.iconBackground.setBackgroundResource(R.drawable.arg_connection_item_bg)

            // SRC_IN replaces the background's colour with red for all four error statuses; for
            // any other status the filter is cleared.
            when (entry.status) {
                FileStatus.ErrorFailedUploading,
                FileStatus.ErrorDuplicate,
                FileStatus.ErrorSizeExceeded,
                FileStatus.ErrorRejected,
                -> {
                    formsFilesEntryBinding.iconBackground.background.colorFilter =
                        BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                            ContextCompat.getColor(formsFilesEntryBinding.root.context, R.color.arg_colorRed60),
                            BlendModeCompat.SRC_IN,
                        )
                }

                else -> formsFilesEntryBinding.iconBackground.background.clearColorFilter()
            }
        }

        // Only three statuses have their own icon; the rest, including the size and rejection
        // errors, use the generic field icon.
        formsFilesEntryBinding.fileIcon.setImageResource(
            when (entry.status) {
                FileStatus.ErrorFailedUploading -> R.drawable.arg_ic_form_file_retry
                FileStatus.ErrorDuplicate -> R.drawable.arg_ic_form_file_duplicate
                FileStatus.Processing -> R.drawable.arg_ic_form_file_processing
                else -> R.drawable.arg_ic_form_file_field
            },
        )

        // Failed and duplicate uploads stay untinted here and are marked only by the red
        // background; SRC_ATOP tints just the icon's drawn pixels.
        when (entry.status) {
            FileStatus.ErrorSizeExceeded,
            FileStatus.ErrorRejected,
            -> {
                formsFilesEntryBinding.fileIcon.setColorFilter(
                    ContextCompat.getColor(formsFilesEntryBinding.root.context, R.color.arg_colorRed60),
                    PorterDuff.Mode.SRC_ATOP,
                )
            }
            FileStatus.Available -> {
                formsFilesEntryBinding.fileIcon.setColorFilter(
                    ContextCompat.getColor(formsFilesEntryBinding.root.context, R.color.arg_colorGreen60),
                    PorterDuff.Mode.SRC_ATOP,
                )
            }
            else -> formsFilesEntryBinding.fileIcon.clearColorFilter()
        }

        formsFilesEntryBinding.fileName.text = entry.name

        // Each listed status maps to a string resource with no format arguments; any other status,
        // such as NotAvailable, shows a literal ellipsis.
        val statusText = when (entry.status) {
            FileStatus.ErrorFailedUploading -> Resource(R.string.arg_doc_upload_status_upload_failed, emptyList())
            FileStatus.ErrorDuplicate -> Resource(R.string.arg_doc_upload_status_duplicate, emptyList())
            FileStatus.ErrorSizeExceeded -> Resource(R.string.arg_doc_upload_status_size_exceeded, emptyList())
            FileStatus.ErrorRejected -> Resource(R.string.arg_doc_upload_status_rejected, emptyList())
            FileStatus.Uploading -> Resource(R.string.arg_doc_upload_status_uploading, emptyList())
            FileStatus.Processing -> Resource(R.string.arg_doc_upload_status_processing, emptyList())
            FileStatus.Available -> Resource(R.string.arg_doc_upload_status_available, emptyList())
            else -> Text("...")
        }
        bindText(formsFilesEntryBinding.fileStatusTextView, formsFilesEntryBinding.root.context, statusText)

        // The text colour follows the same grouping as the icon background: red for the errors,
        // green for Available and grey for anything else.
        val statusColor = when (entry.status) {
            FileStatus.ErrorFailedUploading,
            FileStatus.ErrorDuplicate,
            FileStatus.ErrorSizeExceeded,
            FileStatus.ErrorRejected,
            -> R.color.arg_colorRed60
            FileStatus.Available -> R.color.arg_colorGreen60
            else -> R.color.arg_colorGrey600
        }
        formsFilesEntryBinding.fileStatusTextView.setTextColor(
            ContextCompat.getColor(formsFilesEntryBinding.root.context, statusColor),
        )
        // Removal is offered for every status, but a tap on the row retries only
        // ErrorFailedUploading entries and does nothing otherwise.
        formsFilesEntryBinding.removalIcon.setOnClickListener { onFileRemove(entry) }
        formsFilesEntryBinding.root.setOnClickListener {
            if (entry.status == FileStatus.ErrorFailedUploading) {
                onFileRetry(entry)
            }
        }
    }
}
