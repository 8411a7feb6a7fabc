package com.belsaro.ui.features.search

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.compose.runtime.Composable
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.belsaro.LinkSession
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.analytics.events.UserActionEvent
import com.belsaro.data.network.responses.Account
import com.belsaro.data.network.responses.ListResponse.DataPartner
import com.belsaro.data.network.responses.SdkConfigResponse
import com.belsaro.databinding.ClearableInputBinding
import com.belsaro.databinding.SearchScreenBinding
import com.belsaro.ui.components.LinkItemIcon
import com.belsaro.ui.components.listitem.ListItemAction
import com.belsaro.ui.features.common.LinkItemNavState
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.models.DataPartnerAccount

/*
 * Names the search screen gives its parts. Where one part stands under two names, the second
 * name is an alias of the first.
 */

/** A row of the search results list. */
internal typealias SearchResultItem = ResultItem

/** Opens the search result the user tapped. */
internal typealias OnSearchResultItemRef = SearchItemClickReference

/** Leaves the list of a grouping item's children. */
internal typealias GroupingBackCallback = SearchFragmentBackHandler

/** The "Search now" button under the suggestions. */
internal typealias SearchNowButtonAction = SearchNowClickAction

/** Builds the controller of the screen that lists the host's preselected items. */
internal typealias TabbedSuggestionsControllerProvider = SearchAdapterFactory

/** Builds the controller of the list of a grouping item's children. */
internal typealias GroupingControllerProvider = SearchAdapterLazy

/** The suggestions screen controller, as its listeners name it. */
internal typealias PopularProvidersViewModel = SearchController

/** Follows the scroll of the suggestions grid (slides the header, shows the badge). */
internal typealias SuggestionsPositionListener = HeaderSlideAnimator

/** Shows the sheet an item needs (unsupported by the flow, DDS issue) instead of its screen. */
internal val LinkItemViewModel.linkItemRouter: LinkItemNavState
    get() = linkItemNavBottomSheetsState

/**
 * Shows the sheet [linkItem] needs instead of its screen; false when it needs none, so its screen
 * opens.
 */
internal fun LinkItemNavState.navigate(linkItem: SearchItem): Boolean = handleLinkItem(linkItem)

/** Opens the item picked among the children of a grouping item. */
internal class GroupingItemSelectedCallback(private val fragment: SearchFragment) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        (item as? SearchItem)?.let { fragment.onSearchItemClick(it) }
    }
}

/** Searches, after a short pause, for the text typed in the suggestions screen. */
internal class SuggestionSearchEventHandler(private val fragment: SearchFragment) : (Any?) -> Unit {
    override fun invoke(query: Any?) = fragment.debounceSearch(query?.toString().orEmpty())
}

/** Shows the sheet of an unsupported item the user picked. */
internal class UnsupportedItemAction(private val fragment: SearchFragment) : (SearchItem?) -> Unit {
    override fun invoke(item: SearchItem?) {
        item ?: return
        fragment.viewModel2.value.linkItemNavBottomSheetsState.handleLinkItem(item)
    }
}

/** A row with a title that is never shown as checked. */
internal data class CheckableItemModel(
    val icon: LinkItemIcon?,
    val title: String,
    val isChecked: Boolean,
)

/** The row of [item], as an action that runs [onClick]. */
@Composable
internal fun UncheckableItem(item: CheckableItemModel, onClick: () -> Unit) =
    ListItemAction(text = item.title, onClick = onClick)

/**
 * Spacing of the results list: the last row gets room below it as tall as the header, so it can
 * still be scrolled into view once the header has slid away.
 */
internal class SpacingDecoration(private val host: SearchViewController) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val isLast = position != RecyclerView.NO_POSITION && position == state.itemCount - 1
        outRect.set(0, 0, 0, if (isLast) host.headerHeight else 0)
    }
}

/** The id of the link item. */
internal val DataPartner.id: String get() = partnerId

/** A grouping of payroll providers: picking it opens the payroll provider picker. */
internal val DataPartner.isPayrollGroup: Boolean get() = isGrouping && kind == "payroll"


/** The id of the user's account of the item, null when there is none. */
internal val SearchItem.accountId: String? get() = accId

/** The account of the selected item. */
internal val AppState.selectedConnection: MutableLiveData<Account?> get() = account

/**
 * Whether the account is one of the user's accounts of a real link item, not of the session's
 * form or document upload items (their ids are given).
 */
internal fun Account.hasSessionProfileId(formItemIds: List<String>): Boolean = !matches(formItemIds)

/** The behaviour of the no-link-item flow ("form", "payroll_provider_selection", ...). */
internal fun SdkConfigResponse.Config.NoLinkItemFlow.flowName(): String? = behaviour

/** The link items the host preselected, searched in place of the whole catalogue. */
internal val LinkSession.connections: List<String> get() = items

/** The header of the search (title, search input, category tabs). */
internal val SearchScreenBinding.header: ConstraintLayout get() = searchHeader

/** The list of search results. */
internal val SearchScreenBinding.resultsList: RecyclerView get() = linkItemsRecyclerView

/** The root of the search layout. */
internal val SearchScreenBinding.rootContainer: ConstraintLayout get() = rootLayout

/** The shadow under the header while the results list scrolls. */
internal val SearchScreenBinding.focusedHeaderShadow: View get() = shadowLine

/** The shadow under the header while the results list scrolls. */
internal val SearchScreenBinding.headerShadow: View get() = shadowLine

/** The hint shown in place of results while the query is blank. */
internal val SearchScreenBinding.searchPlaceholder: View get() = searchHintLabel

/** The text field of the search input (layout id "input"). */
internal val ClearableInputBinding.input: EditText get() = inputText

/** The clear button of the search input (layout id "clear"). */
internal val ClearableInputBinding.clear: ImageView get() = clearIcon

/** One dp in pixels. */
internal val Context.oneDpDimen: Float get() = OneDpDimenLambda(this)()

/** Tracks the search term typed. */
internal fun LinkEventTracker.trackFilterEvents(term: String) =
    analytics.trackEvent(UserActionEvent.SEARCH_TERM_UPDATED, mapOf("term" to term))

/** Gig items are left out of the SDK config's item kinds. */
internal val SdkConfigResponse.isGigDisabled: Boolean
    get() = body.includeKinds?.contains("gig") == false

/** The account, once connected, is now in error (the error is shown on the connected item). */
internal val Account.hasPendingError: Boolean get() = wasConnected == true

/** Whether the account is of a real link item, not of the session's form items ([formItemIds]). */
internal fun Account.isMatchedBy(formItemIds: List<String>): Boolean = hasSessionProfileId(formItemIds)

/** The clear button of a search field: clearing animates the field's container back in place. */
internal object SearchClearBinder {
    /** For a search field inside [container], the action its clear button runs after clearing. */
    val clearButtonFactory: (ConstraintLayout) -> () -> Unit = { container ->
        { android.transition.TransitionManager.beginDelayedTransition(container) }
    }
}
