/*
 * Turns the search screen into a list of one grouping item's children. startGrouping resets the
 * search model, starts an unfiltered search, shows the grouping header and nav bar, and moves the
 * results below that header. The searchModel, groupingLinkItemId, binding and handleBack fields
 * must be set first, and the model needs a selected item, whose data partner supplies the title,
 * subtitle, hint and logo.
 */
package com.belsaro.ui.features.search

import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.viewModelScope
import com.belsaro.ui.components.LinkItemIcon
import com.belsaro.R
import com.belsaro.SdkConfig
import com.belsaro.common.extensions.showKeyboard
import com.belsaro.databinding.SearchScreenBinding
import com.belsaro.ui.global.models.DataPartnerAccount
import com.belsaro.ui.utils.NavAction
import kotlinx.coroutines.launch

internal class SearchGroupingController(
    internal val config: SdkConfig
) {

    /**
     * Assigned by the caller before startGrouping; reading any of these lateinit fields earlier
     * throws.
     */
    lateinit var searchModel: SearchViewModel
    /**
     * Becomes the model's pendingTerm when grouping starts; searchTerm below reads and writes this
     * same field.
     */
    lateinit var groupingLinkItemId: String
    lateinit var binding: SearchScreenBinding
    lateinit var handleBack: () -> Unit
    var onItemSelected: ((Any?) -> Unit)? = null

    /**
     * Created on first use, when setupNavBar registers the back listener.
     */
    private val backAction by lazy {
        NavAction.BACK
    }

    internal fun startGrouping() {
        searchModel.run {
            val id = groupingLinkItemId
            // Clears earlier links, results and platform so the list fills only with this
            // grouping's children; the grouping id goes into pendingTerm while a null searchTerm
            // means no text filter.
            pendingLinks = null
            searchResults.value = emptyList()
            linkPlatform = null
            pendingTerm = id
            searchTerm = null
            viewModelScope.launch { performSearch(null) }
        }

        setupHeader()
        setupNavBar()
        binding.searchItemsContainer.visibility = View.VISIBLE

        // Runs after setupHeader has made groupingHeader visible: the results container's top is
        // detached from its old anchor and pinned to the header's bottom.
        ConstraintSet().apply {
            clone(binding.rootLayout)
            clear(binding.searchItemsContainer.id, ConstraintSet.TOP)
            connect(binding.searchItemsContainer.id, ConstraintSet.TOP, binding.groupingHeader.id, ConstraintSet.BOTTOM)
            applyTo(binding.rootLayout)
        }
    }

    /** The grouping item whose children are listed (the same as [groupingLinkItemId]). */
    var searchTerm: String
        get() = groupingLinkItemId
        set(value) {
            groupingLinkItemId = value
        }

    /**
     * Searches the grouping item's children for [query], all of them when it is blank. Results of
     * an older query are dropped.
     */
    internal fun performSearch(query: String?) {
        // Null and blank queries both become null, so "  " lists every child while "bank" filters
        // them.
        searchModel.searchTerm = query?.takeIf { it.isNotBlank() }
        searchModel.viewModelScope.launch {
            // The term is read from the model when the coroutine runs, not taken straight from
            // query.
            SearchRequestTask(searchModel, searchModel.searchTerm, null)()
        }
    }

    private fun setupHeader() {

        binding.searchHeader.visibility = View.GONE
        binding.groupingHeader.visibility = View.VISIBLE

        binding.groupingTitle.text = searchModel.selectedItemOrThrow().dataPartner.name
        // Uses the partner's groupingDescription when present, otherwise the formatted subtitle
        // string with the partner name.
        binding.groupingSubtitle.text = searchModel.selectedItemOrThrow()
            .dataPartner.groupingDescription ?: binding.rootLayout.context.getString(
            R.string.arg_search_grouping_subtitle,
            searchModel.selectedItemOrThrow().dataPartner.name
        )
        binding.searchInput.visibility = View.GONE
        binding.groupingSearchEditText.run {
            hint = binding.rootLayout.context.getString(
                R.string.arg_search_grouping_input_hint,
                searchModel.selectedItemOrThrow().dataPartner.name
            )
            // Only gaining focus is handled: the keyboard opens, the title and subtitle are
            // removed, and the field is pinned to the header's top and both sides so it fills the
            // header.
            setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    showKeyboard(this)
                    binding.groupingHeader.run {
                        removeView(binding.groupingTitle)
                        removeView(binding.groupingSubtitle)
                        ConstraintSet().also { constraintSet ->
                            constraintSet.clone(binding.groupingHeader)
                            constraintSet.clear(binding.groupingSearchEditText.id, ConstraintSet.TOP)
                            constraintSet.connect(
                                binding.groupingSearchEditText.id,
                                ConstraintSet.TOP,
                                ConstraintSet.PARENT_ID,
                                ConstraintSet.TOP,
                                binding.rootLayout.context.resources.getDimensionPixelOffset(R.dimen.arg_8dp)
                            )
                            constraintSet.connect(
                                binding.groupingSearchEditText.id,
                                ConstraintSet.LEFT,
                                ConstraintSet.PARENT_ID,
                                ConstraintSet.LEFT
                            )
                            constraintSet.connect(
                                binding.groupingSearchEditText.id,
                                ConstraintSet.RIGHT,
                                ConstraintSet.PARENT_ID,
                                ConstraintSet.RIGHT
                            )
                            constraintSet.applyTo(binding.groupingHeader)
                        }
                        TransitionManager.beginDelayedTransition(binding.rootContainer, ChangeBounds())
                    }
                }
            }
            // Each text change goes to a SearchTextWatcher that holds this controller.
            addTextChangedListener(SearchTextWatcher(this@SearchGroupingController))
        }
    }

    private fun setupNavBar() {
        binding.navigationBar.run {
            navBarLinkItemLogoView.visibility = View.VISIBLE
            navBarLinkItemLogoView.setLogo(searchModel.selectedItemOrThrow().dataPartner.let { LinkItemIcon(it.logoUrl, it.name) })
            // Back taps call handleBack, which must be assigned by the time the user taps.
            setActionListener(backAction) { handleBack() }
        }
    }

    /**
     * Returns the item selected in this view model, failing when none is selected.
     */
    private fun SearchViewModel.selectedItemOrThrow(): DataPartnerAccount {
        // Every selectedItemOrThrow call in setupHeader and setupNavBar fails this way when the
        // model has no selected item.
        return selectedItem ?: throw IllegalArgumentException(
            "Required value was null."
        )
    }
}
