/*
 * RecyclerView adapter that renders the form's rows from items, a list the owner fills, and uses
 * title and description for the header row. getItemViewType maps each item's subtype to an integer
 * code, onCreateViewHolder inflates the layout for that code, and onBindViewHolder casts the
 * holder back and binds the item. These three must agree on the mapping, because a mismatch fails
 * at the cast. Binding passes the view model and the click callbacks through to the view holders.
 * items is a plain mutable list, so the owner must notify the adapter after changing it.
 */
package com.belsaro.ui.features.forms

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belsaro.R
import com.belsaro.databinding.ArgFormsFileFieldBinding
import com.belsaro.databinding.ArgFormsHeaderItemBinding
import com.belsaro.databinding.ArgFormsSelectionItemBinding
import com.belsaro.databinding.ArgFormsTextInputItemBinding
import com.belsaro.ui.features.common.OptionPickerUiState
import com.belsaro.ui.features.forms.viewholders.EmptyFormViewHolder
import com.belsaro.ui.features.forms.viewholders.FileFieldViewHolder
import com.belsaro.ui.features.forms.viewholders.FloatingHintViewHolder
import com.belsaro.ui.features.forms.viewholders.SelectorViewHolder
import com.belsaro.ui.utils.ImageUtils

internal class FormItemsAdapter(
    private val viewModel: FormViewModel,
    private val optionPickerState: OptionPickerUiState,
    private val handleSelectorClick: () -> Unit,
    private val handleFilePickerClick: (Boolean) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These codes only need to differ from each other; they are compared by value in
     * onCreateViewHolder.
     */
    val headerViewType = 1
    val selectorViewType = 2
    val fileViewType = 4
    val textViewType = 5

    var title = ""
    var description = ""
    val items = java.util.ArrayList<FormStateBase>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int)
        : RecyclerView.ViewHolder {
        // Any code other than header, file or selector, including textViewType, falls to the text
        // input row.
        return if (viewType == headerViewType) {
            val binding = ArgFormsHeaderItemBinding.bind(
                LayoutInflater.from(
                    parent.context
                ).inflate(
                    R.layout.arg_forms_header_item, parent, false))
            return EmptyFormViewHolder(binding)
        } else if (viewType == fileViewType) {
            val binding = ArgFormsFileFieldBinding.bind(
                LayoutInflater.from(
                    parent.context
                ).inflate(
                    R.layout.arg_forms_file_field, parent, false))
            return FileFieldViewHolder(binding)
        } else if (viewType == selectorViewType) {
            val binding = ArgFormsSelectionItemBinding.bind(
                LayoutInflater.from(
                    parent.context
                ).inflate(
                    R.layout.arg_forms_selection_item, parent, false))
            return SelectorViewHolder(binding)
        } else {
            val binding = ArgFormsTextInputItemBinding.bind(
                LayoutInflater.from(
                    parent.context
                ).inflate(
                    R.layout.arg_forms_text_input_item, parent, false))
            return FloatingHintViewHolder(binding)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Every FormStateBase subtype of the form maps to a view type here; any other falls
        // through to the text input, as in onCreateViewHolder.
        return when (items[position]) {
            is FormNoneState -> headerViewType
            is TextInputItem -> textViewType
            is SelectorInputItem -> selectorViewType
            is FileItem -> fileViewType
            else -> textViewType
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int) {
        // An item of any other subtype gets a FloatingHintViewHolder from getItemViewType, but
        // none of these branches binds it.
        val item = items[position]
        if (item is FormNoneState) {
            bindHeader(holder as EmptyFormViewHolder, title, description)
        } else if (item is SelectorInputItem) {
            (holder as SelectorViewHolder).bindSelector(item, handleSelectorClick, optionPickerState)
        } else if (item is TextInputItem) {
            (holder as FloatingHintViewHolder).bindField(item, viewModel)
        } else if (item is FileItem) {
            (holder as FileFieldViewHolder).bindFileItem(item, viewModel, handleFilePickerClick)
        }
    }

    /**
     * Title and description are passed in from the adapter's fields, so the owner sets them before
     * the header is bound.
     */
    private fun bindHeader(
        holder: EmptyFormViewHolder,
        title: String,
        description: String) {
        // No logo is shown in sandbox mode.
        val callback = if (viewModel.isSandbox) null else viewModel.callback
        holder.let {
            if (callback != null) {
                // The avatar loader gets both the logo URL and the name of the callback.
                ImageUtils.loadAvatar(it.binding.iconImageView, callback.logoUrl, callback.name)
            } else {
                it.binding.iconImageView.visibility = View.GONE
            }
            it.binding.formTitleTextView.text = title
            // An empty description hides its view, so the header leaves no blank gap.
            it.binding.formDescriptionTextView.visibility = if (description.isEmpty()) View.GONE else View.VISIBLE
            it.binding.formDescriptionTextView.text = description
        }
    }
}
