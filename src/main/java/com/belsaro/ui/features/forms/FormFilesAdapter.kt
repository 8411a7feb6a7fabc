/*
 * Recycler adapter for a form's file list page, showing one header row, one row per file and one
 * footer row for adding files. The file list is read from the view model on every access, using
 * the page's index in the files list model, so counts and positions follow its current state.
 * Picking, retrying and removing files go to the callbacks given at construction.
 */
package com.belsaro.ui.features.forms

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.belsaro.databinding.FileEntryBinding
import com.belsaro.databinding.TextPairBinding
import com.belsaro.databinding.TitledHeaderBinding
import com.belsaro.ui.features.forms.model.FormFile

internal class FormFilesAdapter(
    val viewModel: FormViewModel,
    val onFilePick: FormFilesLoadingLambda,
    val onFileRemove: FormFileSelectedHandler,
    val onFileRetry: (FormFile) -> Unit
) : RecyclerView.Adapter<ViewHolder>() {

    private val typeHeader = 1
    private val typeItem = 2
    private val typeFooter = 3

    /**
     * A missing page entry yields an empty list, so the header and footer still show.
     */
    val files: List<FormFile>
        get() = viewModel.fieldsForPage[viewModel.filesListModel.index]?.files ?: emptyList()

    override fun getItemCount(): Int {
        return files.size + 1 + 1 // header + files + footer
    }

    /**
     * With two files, itemCount is 4: position 0 is the header, positions 1 and 2 are files, and
     * position 3 is the footer.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> return typeHeader
            itemCount - 1 -> typeFooter
            else -> typeItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        when (viewType) {
            typeHeader -> FormsFilesHeaderViewHolder(
                TitledHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            typeItem -> FormFileViewHolder(
                FileEntryBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                onFileRetry,
                onFileRemove
            )
            else -> FileUploadFooterViewHolder(
                TextPairBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                onFilePick
            )
        }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            typeHeader -> (holder as FormsFilesHeaderViewHolder).run {
                val title = viewModel.filesListModel.title
                val subtitle = viewModel.filesListModel.subtitle
                // The title text shows the number of files, not a title string.
                val formTypeText = files.size.toString()
                binding.run {
                    headerView.setTitle(title)
                    subtitleText.text = subtitle
                    titleText.text = formTypeText
                }
            }
            typeItem -> (holder as FormFileViewHolder).run {
                // Positions are shifted by one for the header, so position 1 binds files[0].
                val file = files[position - 1]
                bind(file)
            }
            typeFooter ->
                (holder as FileUploadFooterViewHolder).run {
                    // With maxItems 3 and three files, isMaxFiles is true; without maxItems it
                    // stays false.
                    val isMaxFiles = viewModel.filesListModel.maxItems?.let { files.size >= it } ?: false
                    val labelText = when {
                        // Once any file exists, the label changes from the empty text to the
                        // add-another text, with a fixed English fallback.
                        files.isNotEmpty() -> viewModel.filesListModel.addAnotherText ?: "Add another document"
                        else -> viewModel.filesListModel.emptyText
                    }

                    bind(labelText, isMaxFiles)
                }
        }
    }
}
