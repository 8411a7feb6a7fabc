/*
 * Shows search results and a "can't find" row in a RecyclerView, with each row hosted in a
 * ComposeView. getItemViewType maps each entry of items to one of two view types, and
 * onCreateViewHolder picks the matching holder class. onBindViewHolder casts the holder back and
 * sets its Compose content, so these three must stay in step or the casts throw. Result rows
 * render through SearchItemContentLambda; the other row renders through UncheckableItem, wired to
 * onCantFindLinkItemClicked.
 */
package com.belsaro.ui.features.search

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.belsaro.data.network.responses.ConnectionStatus
import com.belsaro.data.network.responses.ListResponse.DataPartner
import com.belsaro.data.network.responses.PayDistributionStatus
import com.belsaro.data.network.responses.UserActionType
import com.belsaro.ui.global.AppState
import com.belsaro.ui.model.ConnectionStatusModel
import com.belsaro.ui.model.GigSupportStatus

class SearchAdapter internal constructor(
    internal val appState: AppState,
    internal val onSearchResultClicked: OnSearchResultItemRef,
    internal val onCantFindLinkItemClicked: OnCantFindLinkItemRef,
    internal val cantFindLinkItemTitle: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val resultViewType = 1
    val cantFindViewType = 2
    /**
     * This is a plain property with no custom setter, so assigning a new list does not notify the
     * RecyclerView of any change.
     */
    var items: List<SearchStateBase> = listOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than resultViewType gets a ComposeBoundViewHolder.
        return if (viewType == resultViewType) {
            ComposeHostViewHolder(ComposeView(parent.context))
        } else {
            ComposeBoundViewHolder(ComposeView(parent.context))
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // Every row that is no search result is the "can't find" row (SearchInitialState).
        return when (items[position]) {
            is SearchResultItem -> resultViewType
            else -> cantFindViewType
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // An item that matches neither branch is bound with no content set.
        when (val item = items[position]) {
            is SearchResultItem -> {
                (holder as ComposeHostViewHolder).apply {
                    composeView.setContent {
                        SearchItemContentLambda(listItem = item, adapter = this@SearchAdapter)
                    }
                }
            }
            is SearchInitialState -> {
                (holder as ComposeBoundViewHolder).apply {
                    composeView.setContent {
                        CantFindLinkItemContent()
                    }
                }
            }
        }
    }

    /**
     * Disposes the composition of a recycled [ComposeHostViewHolder] or [ComposeBoundViewHolder].
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // The two holder types are checked separately, and any other holder keeps its composition.
        if (holder is ComposeHostViewHolder) {
            holder.composeView.disposeComposition()
        }

        if (holder is ComposeBoundViewHolder) {
            holder.composeView.disposeComposition()
        }
    }

    @Composable
    private fun CantFindLinkItemContent() {
        UncheckableItem(item = cantFindLinkItemModel, onClick = onCantFindLinkItemClicked)
    }

    private val cantFindLinkItemModel: CheckableItemModel
        get() {
            // A new model is built from cantFindLinkItemTitle on each read.
            return CheckableItemModel(null, cantFindLinkItemTitle, false)
        }

    /**
     * One search entry, carrying its partner, its connection and pay distribution state, and the
     * GigSupportStatus in ehUnsupportedIssue.
     */
    data class Item constructor(
        val accId: String?,
        val partnerStatus: ConnectionStatus?,
        val partnerErrorCode: String?,
        val dataPartner: DataPartner,
        val payDistributionStatus: PayDistributionStatus?,
        val payDistributionError: String?,
        val hasSubmittedDocuments: Boolean,
        val wasConnected: Boolean,
        val isEntirePd: Boolean,
        val isPercentAndAmount: Boolean,
        val ddsIssue: ConnectionStatusModel?,
        val ehUnsupportedIssue: GigSupportStatus?,
        val isPresentableAccount: Boolean,
        val userActionType: UserActionType?
    )
}
