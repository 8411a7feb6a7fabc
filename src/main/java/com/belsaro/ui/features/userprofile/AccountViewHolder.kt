/*
 * RecyclerView holder whose item view is the binding's root, keeping that binding's account card
 * at hand for each row.
 */
package com.belsaro.ui.features.userprofile

import androidx.recyclerview.widget.RecyclerView
import com.belsaro.databinding.AccountCardsBinding
import com.belsaro.ui.components.BelsaroAccountCard

internal class AccountViewHolder(
    binding: AccountCardsBinding
) : RecyclerView.ViewHolder(binding.root) {
    val accountCard: BelsaroAccountCard = binding.content
}
