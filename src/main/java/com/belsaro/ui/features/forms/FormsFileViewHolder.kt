/*
 * Holds one file entry binding and uses its root layout as the item view.
 */
package com.belsaro.ui.features.forms

import androidx.recyclerview.widget.RecyclerView
import com.belsaro.databinding.FileEntryBinding

class FormsFileViewHolder(val formsFilesEntryBinding: FileEntryBinding) : RecyclerView.ViewHolder(formsFilesEntryBinding.rootLayout) {
}
