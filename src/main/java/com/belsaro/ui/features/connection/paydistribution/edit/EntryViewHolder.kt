/*
 * Binds one CardItem to an edit-card row: its name, new badge, tag, an optional options button,
 * background, row height and text colours. The options button is visible only when the item
 * carries an action. A click on it forwards the card id, the name and that action to the supplied
 * callback as a CardActionContext.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import com.belsaro.ui.features.connection.paydistribution.*
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belsaro.R
import com.belsaro.common.extensions.setupTag
import com.belsaro.common.extensions.visible
import com.belsaro.databinding.ArgPdEditCardItemBinding
import com.belsaro.ui.features.connection.paydistribution.CardItem

internal class EntryViewHolder(val binding: ArgPdEditCardItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        item: CardItem,
        onOptionClick: CardOptionClickReference
    ) {
        binding.cardName.text = item.cardName
        binding.newCardBadge.visible(item.isNew)
        binding.staticTagLabel.setupTag(itemView.context, item.cardAttribute)
        binding.optionsButton.visible(item.optionButtonAction != null)
        // The listener captures the item and action from this bind call, so a click reports the
        // item bound most recently.
        item.optionButtonAction?.let { action ->
            binding.optionsButton.setOnClickListener {
                onOptionClick(CardActionContext(item.cardId, item.cardName, action))
            }
        }
        // Client rows get the highlighted background and a 70dp height. Other rows clear the
        // background with resource 0 and use 60dp.
        binding.rootBox.setBackgroundResource(if (item.isClient) R.drawable.arg_dds_new_account_background else 0)
        val params = binding.rootBox.layoutParams
        params.height =
            binding.container.resources.getDimension(if (item.isClient) R.dimen.arg_70dp else R.dimen.arg_60dp)
                .toInt()
        // Reassigning layoutParams triggers a new layout, which is what makes the changed height
        // take effect.
        binding.rootBox.layoutParams = params
        binding.cardName.setTextColor(
            ContextCompat.getColor(
                itemView.context,
                item.textColorRes
            )
        )
        binding.staticTagLabel.setTextColor(
            ContextCompat.getColor(
                itemView.context,
                item.textColorRes
            )
        )
    }
}
