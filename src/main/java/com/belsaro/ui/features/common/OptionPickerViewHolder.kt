/*
 * Exposes one option row's views from IconProgressBinding for the adapter to fill.
 */
package com.belsaro.ui.features.common

import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.belsaro.databinding.IconProgressBinding
import com.belsaro.ui.components.BelsaroTextView

internal class OptionPickerViewHolder(
    binding: IconProgressBinding,
) : RecyclerView.ViewHolder(binding.root) {

    val imageView: AppCompatImageView = binding.iconImage
    val titleLabel: BelsaroTextView = binding.primaryText
    val subtitleLabel: BelsaroTextView = binding.secondaryText
    /**
     * The adapter hides this spinner when the URL is null or blank, and the image target's
     * callbacks hide it otherwise.
     */
    val progressBar: ProgressBar = binding.loadingIndicator
}
