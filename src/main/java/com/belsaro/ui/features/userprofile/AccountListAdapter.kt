/*
 * Shows a fixed list of account items in a RecyclerView, inflating one card per row and copying
 * each item's state, loading flag, title, optional subtitle and logo onto it. Rows that are not
 * loading pass their item to the select handler when clicked, while loading rows have no click
 * listener.
 */
package com.belsaro.ui.features.userprofile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belsaro.common.extensions.resolveText
import com.belsaro.databinding.AccountCardsBinding

internal class AccountListAdapter(
    private val items: List<UserProfileAccountItem>,
    private val onItemSelect: AccountSelectHandler,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return AccountViewHolder(AccountCardsBinding.inflate(inflater, parent, false))
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates AccountViewHolder instances.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as AccountViewHolder).bindItem(position)
    }

    private fun AccountViewHolder.bindItem(position: Int) {
        items[position].let {
            accountCard.state = it.state
            accountCard.showLoading = it.isLoading
            accountCard.title = it.linkItemName
            // The subtitle stays null when details is null; otherwise it is resolved to text with
            // the card's context.
            accountCard.subtitle = it.details?.let { details -> accountCard.context.resolveText(details) }
            accountCard.setLogo(it.icon)

            // The listener is set or cleared on every bind so a recycled card never keeps a
            // listener from an earlier row.
            if (!it.isLoading) {
                accountCard.setOnClickListener { view ->
                    onItemSelect(it)
                }
            } else {
                accountCard.setOnClickListener(null)
            }
        }
    }

}
