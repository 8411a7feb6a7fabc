/*
 * Feeds a RecyclerView with two kinds of row: data partner links, inflated from view binding, and
 * one footer that hosts the SearchPrompt composable. Each link row stores only an index into
 * accounts. Accounts should therefore be set before rows, because only setting rows redraws the
 * list. Clicking a link passes its partner to onSelect, and the footer's button calls
 * onBottomPromptButtonClick.
 */
package com.belsaro.ui.features.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.belsaro.data.network.responses.ListResponse.DataPartner
import com.belsaro.databinding.ArgCategorySuggestionItemBinding
import com.belsaro.ui.components.LinkItemIcon
import com.belsaro.ui.components.SearchPrompt

internal class SuggestionItemsAdapter constructor(
    private val searchPromptTitle: String,
    private val searchPromptButtonText: String,
    private val onSelect: LinkItemSelectedHandler,
    private val onBottomPromptButtonClick: SearchNowClickAction
) : Adapter<ViewHolder>() {

    /**
     * Setting this does not redraw the list, so rows that are already bound keep showing the
     * partners from the old list.
     */
    var accounts = emptyList<DataPartner>()
        set(value) {
            field = value
        }

    var rows = emptyList<SearchListItem>()
        set(value) {
            field = value
            // Rebinds every row with no diffing.
            notifyDataSetChanged()
        }

    override fun getItemCount() = rows.size

    /**
     * Each row type's id becomes the view type that onCreateViewHolder matches.
     */
    override fun getItemViewType(position: Int) = rows[position].type.id

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            SearchItemType.LINK_ITEM.id -> {
                val binding = ArgCategorySuggestionItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                LinkItemViewHolder((binding))
            }
            SearchItemType.BOTTOM_PROMPT_FOOTER.id -> {
                val context = parent.context
                val composeView = ComposeView(context)
                ComposeViewHolder(composeView)
            }
            else -> throw RuntimeException("Unrecognized item type")
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (val row = rows[position]) {
            is LinkItem -> {
                // linkIndex must be a valid index into accounts; otherwise this throws
                // IndexOutOfBoundsException.
                val dataPartner = accounts[row.linkIndex]
                (holder as LinkItemViewHolder).apply {
                    logo.setLogo(LinkItemIcon(dataPartner.logoUrl, dataPartner.name))
                    name.text = dataPartner.name
                    // The listener is set again on each bind, so a reused holder reports its
                    // current partner.
                    root.setOnClickListener {
                        onSelect(dataPartner)
                    }
                }
            }
            BottomPromptFooterItem.INSTANCE -> {
                val composeHolder = holder as ComposeViewHolder
                composeHolder.composeView.apply {
                    // The composition stays alive while the view is detached during scrolling and
                    // is disposed only when the lifecycle of the view tree is destroyed.
                    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                    setContent {
                        SearchPrompt(null, searchPromptTitle, searchPromptButtonText, onBottomPromptButtonClick, false)
                    }
                }
            }
            else -> {}
        }
    }
}
