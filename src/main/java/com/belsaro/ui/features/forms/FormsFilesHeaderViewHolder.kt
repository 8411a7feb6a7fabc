/*
 * RecyclerView holder for a titled header row, exposing the binding whose root view it wraps.
 */
package com.belsaro.ui.features.forms

import androidx.recyclerview.widget.RecyclerView
import com.belsaro.databinding.TitledHeaderBinding

class FormsFilesHeaderViewHolder(formsFilesHeaderItemBinding: TitledHeaderBinding) :
    RecyclerView.ViewHolder(formsFilesHeaderItemBinding.root) {
    val binding: TitledHeaderBinding = formsFilesHeaderItemBinding
}
