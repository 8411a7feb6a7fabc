/*
 * Holds one link item row and exposes its root layout, logo and title view for binding.
 */
package com.belsaro.ui.features.search

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.belsaro.databinding.LinkItemBinding
import com.belsaro.ui.components.BelsaroLinkItemLogo
import com.belsaro.ui.components.BelsaroTextView

class LinkItemViewHolder(binding: LinkItemBinding) : RecyclerView.ViewHolder(binding.root) {
    val root: ConstraintLayout = binding.root
    val logo: BelsaroLinkItemLogo = binding.logo
    /**
     * The name property is the binding's title view.
     */
    val name: BelsaroTextView = binding.title
}
