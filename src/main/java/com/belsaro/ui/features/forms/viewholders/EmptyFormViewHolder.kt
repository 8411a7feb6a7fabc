/*
 * Wraps the forms header item binding as a RecyclerView view holder, adding no behaviour.
 */
package com.belsaro.ui.features.forms.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.belsaro.databinding.ArgFormsHeaderItemBinding

class EmptyFormViewHolder(
  val binding: ArgFormsHeaderItemBinding
) : RecyclerView.ViewHolder(binding.root)
