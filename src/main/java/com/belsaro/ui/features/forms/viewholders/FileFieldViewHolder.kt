/*
 * Renders one file-upload form field as a list row and turns a tap on it into a file-picker
 * request. Binding reads the FormField in a FileItem entry and picks the icon, subtitle, colours
 * and count from its error, files, minItems and upload texts. The tap handler builds a
 * FilesListModel from the same field and stores it in the shared FormFilesService. It then sets
 * the service's filesChanged flag, and only after that calls the host callback, passing whether
 * the field has no files yet.
 */
package com.belsaro.ui.features.forms.viewholders

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belsaro.R
import com.belsaro.common.extensions.bindText
import com.belsaro.databinding.FormFileFieldBinding
import com.belsaro.ui.features.forms.FileItem
import com.belsaro.ui.features.forms.FormFilesService
import com.belsaro.ui.features.forms.model.FilesListModel
import com.belsaro.ui.features.forms.model.FormField
import kotlin.math.max

internal class FileFieldViewHolder(
  val binding: FormFileFieldBinding
) : RecyclerView.ViewHolder(binding.root) {

  companion object {
    private fun onFileClick(
      viewModel: FormFilesService,
      entry: Map.Entry<String, FormField>,
      handleFilePickerClick: (openDocAdd: Boolean) -> Unit,
      item: FormField,
      view: View
    ) {
      entry.toPair().let { (key, field) ->
        val listId = key
        val listTitle = field.shortTitle ?: field.title
        val maxItems = field.maxItems
        val docAddTitle = field.fileUploadUi?.description ?: ""
        val docAddActionTitle = field.fileUploadUi?.actionButtonLabel ?: ""
        val docAddAnotherButtonTitle = field.fileUploadUi?.docAddAnotherButtonTitle
        val docDoneButtonTitle = field.fileUploadUi?.docDoneButtonTitle
        // The map key becomes the list id, shortTitle falls back to title, and missing upload
        // texts become empty strings for the subtitle and first-button label.
        viewModel.filesListModel = FilesListModel(
          fieldId = listId,
          title = listTitle,
          subtitle = docAddTitle,
          addFirstButtonTitle = docAddActionTitle,
          addAnotherButtonTitle = docAddAnotherButtonTitle,
          doneButtonTitle = docDoneButtonTitle,
          maxItems = maxItems
        )
        viewModel.filesChanged.value = true
        // The service is updated before this call, so the callback already sees this field's list
        // model; true means no files are attached yet.
        handleFilePickerClick.invoke(item.files.isEmpty())
      }
    }
  }

  fun bindFileItem(
    fileItem: FileItem,
    viewModel: FormFilesService,
    handleFilePickerClick: (Boolean) -> Unit
  ) {
    val entry = fileItem.entry
    entry.value.let { field ->
      binding.dividerView.visibility = if (fileItem.isHidden) {
        View.GONE
      } else {
        View.VISIBLE
      }
      binding.titleText.text = field.title
      val error = field.error
      when {
        // An error overrides the normal state: the error icon, the error text as a visible red
        // subtitle, and a red count.
        error != null -> {
          binding.iconImage.setImageResource(
            R.drawable.arg_ic_form_file_field_error
          )
          bindText(
            binding.fileFieldSubtitleView,
            binding.root.context,
            error
          )
          binding.fileFieldSubtitleView.apply {
            visibility = View.VISIBLE
            setTextColor(
              ContextCompat.getColor(binding.root.context, R.color.arg_colorRed60)
            )
          }
          binding.countText.apply {
            setTextColor(
              ContextCompat.getColor(binding.root.context, R.color.arg_colorRed60)
            )
          }
        }
        else -> {
          // At least one file is needed for the success icon, even when minItems is 0; with
          // minItems 3 and two files the plain icon stays.
          val length = max(field.minItems, 1)
          binding.iconImage.setImageResource(
            if (field.files.size >= length) {
              R.drawable.arg_ic_form_file_field_success
            } else {
              R.drawable.arg_ic_form_file_field
            }
          )
          // Without an upload description the subtitle is hidden, so a reused row does not keep
          // the text of a field bound earlier.
          field.fileUploadUi?.description?.let { description ->
            binding.fileFieldSubtitleView.apply {
              text = description
              setTextColor(
                ContextCompat.getColor(binding.root.context, R.color.arg_colorGrey40)
              )
              visibility = View.VISIBLE
            }
          } ?: run {
            binding.fileFieldSubtitleView.apply {
              visibility = View.GONE
            }
          }
          binding.countText.apply {
            setTextColor(
              ContextCompat.getColor(binding.root.context, R.color.arg_colorGrey40)
            )
          }
        }
      }

      // An empty field with minItems 2 shows "0", an empty field with minItems 0 shows the
      // optional label, and a field with three files shows "3".
      binding.countText.text = when {
        field.files.isEmpty() -> when (field.minItems > 0) {
          true -> "0"
          else -> binding.root.context.getString(R.string.arg_doc_upload_optional)
        }
        else -> field.files.size.toString()
      }
      // The listener is replaced on every bind, so a reused row always opens the field it
      // currently shows.
      binding.root.run {
        setOnClickListener { view ->
          onFileClick(viewModel, entry, handleFilePickerClick, field, view)
        }
      }
    }
  }
}
