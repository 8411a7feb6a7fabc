/*
 * View holder that keeps the section header binding for onBindViewHolder.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import androidx.recyclerview.widget.RecyclerView
import com.belsaro.databinding.ArgPdEditSectionHeaderBinding

internal class SectionHeaderViewHolder(
    val binding: ArgPdEditSectionHeaderBinding
) : RecyclerView.ViewHolder(binding.root)
