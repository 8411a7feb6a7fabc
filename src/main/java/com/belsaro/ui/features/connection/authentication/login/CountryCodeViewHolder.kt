/*
 * Holds the views of one country row in a RecyclerView. The flag image, its progress bar, the
 * country name and the phone code are taken once from the cell binding, when the holder is
 * created.
 */
package com.belsaro.ui.features.connection.authentication.login

import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.belsaro.databinding.ArgCountryListCellBinding
import com.belsaro.ui.components.BelsaroTextView

internal class CountryCodeViewHolder(
    binding: ArgCountryListCellBinding
) : RecyclerView.ViewHolder(binding.root) {
    val flagImageView: AppCompatImageView = binding.countryFlagImageView
    val countryNameTextView: BelsaroTextView = binding.countryNameTextView
    val phoneCodeTextView: BelsaroTextView = binding.phoneCodeTextView
    val flagProgressBar: ProgressBar = binding.countryFlagProgressBar
}
