/*
 * Drives the search screen's views. It wires input, focus, touch, scroll and navigation handlers
 * onto the binding and switches between suggestions and search modes through a transition
 * controller. It also sizes the suggestions grid and keeps category tabs in sync with the search
 * view model. The binding, searchModel, suggestionsAdapter, analytics and closeSdk must be
 * assigned before bindToLifecycle, which is the entry point. bindToLifecycle registers the
 * LiveData observers, sets up the title and listeners, and starts the first transition. Grid
 * layout either reuses a precalculated SearchLayoutState or measures one from on-screen positions,
 * deferring to a layout-change listener while layout is pending.
 */
package com.belsaro.ui.features.search

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.belsaro.LinkSession
import com.belsaro.R
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.analytics.data.AnalyticsListItem
import com.belsaro.common.extensions.dpToPx
import com.belsaro.common.extensions.hideKeyboard
import com.belsaro.common.extensions.screenLocation
import com.belsaro.common.extensions.resolveText
import com.belsaro.databinding.SearchScreenBinding
import com.belsaro.ui.features.search.model.CategoryAndSuggestions
import com.belsaro.ui.features.search.model.SearchCategory
import kotlinx.coroutines.launch

internal class SearchController(
    val config: LinkSession
) {
    lateinit var binding: SearchScreenBinding
    lateinit var searchModel: SearchViewModel
    lateinit var suggestionsAdapter: SuggestionItemsAdapter
    lateinit var analytics: LinkEventTracker

    /**
     * While this is null, performSearch does nothing.
     */
    var onSearchEvent: ((Any?) -> Unit)? = null
    lateinit var closeSdk: () -> Unit

    /**
     * Starts as DEFAULT and is replaced by a measured state when DEFAULT is not precalculated.
     */
    var layoutState: SearchLayoutState = SearchLayoutState.DEFAULT

    /**
     * Gets its binding and coroutine scope only in bindToLifecycle.
     */
    val stateHolder = SearchTransitionController()

    /**
     * Drops focus and hides the keyboard. It returns to suggestions mode and refreshes the back
     * button only when the input is empty, so a typed query keeps search mode.
     */
    fun clearSearchFocus() = with(binding) {
        searchInput.clearFocus()
        root.hideKeyboard()
        if (searchInput.text.isEmpty()) {
            stateHolder.transitionTo(SearchMode.SUGGESTIONS)
            configureBackButton()
        }
    }

    /**
     * Reads the current mode once, so it must be called again after every mode change to keep the
     * button in step. In SEARCH mode, back clears the text and then focus; because the text is now
     * empty, this returns to suggestions. In any other mode, the button closes via closeSdk.
     */
    fun configureBackButton() {
        val navigationBar = binding.navigationBar

        when (stateHolder.state) {
            SearchMode.SEARCH -> {
                navigationBar.setBackButtonClickListener {
                    binding.searchInput.setText("")
                    clearSearchFocus()
                }
            }

            else -> {
                navigationBar.setCloseButtonClickListener {
                    closeSdk()
                }
            }
        }
    }

    /**
     * A missing response, body or placeholder leaves the title empty.
     */
    fun bindTitle() {
        binding.searchTitle.text = config.response?.body?.searchInputPlaceholder.orEmpty()
        binding.searchHeader.setOnClickListener { clearSearchFocus() }
    }

    fun setupSuggestionListeners() {
        val linkItemsRecyclerView = binding.linkItemsRecyclerView

        linkItemsRecyclerView.setOnTouchListener { _, _ ->
            clearSearchFocus()
            // Returning false lets the touch reach the list, so scrolling still works after focus
            // is cleared.
            false
        }

        linkItemsRecyclerView.addOnScrollListener(HeaderShadowScrollListener(this))
    }

    /**
     * Resizes the hint container once, on the first global layout pass in which the IME is
     * visible. Its height becomes the root height minus its own top margin, for example 1800 - 200
     * = 1600 px. The listener stays registered but returns immediately once the local flag is set.
     */
    fun observeGlobalLayout() = with(binding) {
        var isGlobalLayoutCompleted = false

        root.viewTreeObserver.addOnGlobalLayoutListener {
            if (isGlobalLayoutCompleted)
                return@addOnGlobalLayoutListener

            val isKeyboardShown = ViewCompat.getRootWindowInsets(root)?.isVisible(WindowInsetsCompat.Type.ime()) == true
            val needsRecalculate = isKeyboardShown && !isGlobalLayoutCompleted
            if (!needsRecalculate)
                return@addOnGlobalLayoutListener

            isGlobalLayoutCompleted = true

            val screenHeight = root.height
            // Layout params without margins count as a zero margin.
            val offset = (searchHintContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0

            searchHintContainer.updateLayoutParams {
                this.height = screenHeight - offset
            }
        }
    }

    /**
     * Hands the layout state to the grid and fixes the grid's height to normalHeightPx. It then
     * removes the grid's bottom constraint so the fixed height is not overridden by stretching.
     * Finally it attaches the header slide animator and the adapter.
     */
    fun applySuggestionsLayout() = with(binding) {
        val suggestionsGrid = binding.suggestionsGrid
        suggestionsGrid.layoutState = layoutState

        val params = suggestionsGrid.layoutParams as ConstraintLayout.LayoutParams
        params.height = layoutState.normalHeightPx
        suggestionsGrid.layoutParams = params

        // Cloning the root's constraints and applying them back changes only the grid's bottom
        // constraint.
        val set = ConstraintSet()
        set.clone(rootLayout)
        set.clear(suggestionsGrid.id, ConstraintSet.BOTTOM)
        set.applyTo(rootLayout)

        suggestionsGrid.positionChangeOutcomeListener = HeaderSlideAnimator(this@SearchController)
        suggestionsGrid.setup(suggestionsAdapter)
    }

    /**
     * Screen positions are read here, so measuring needs a finished layout of the root.
     */
    fun updateSuggestionsLayout() {
        if (layoutState.isPrecalculated) {
            applySuggestionsLayout()
        } else {
            val root = binding.root
            // Screen positions are only valid after layout; if one is pending,
            // SuggestionsLayoutChangeListener runs the same calculation once layout finishes.
            if (ViewCompat.isLaidOut(root) && !root.isLayoutRequested)
                with(binding) {
                    // Gap from the navigation bar's bottom edge to the title's top, plus 10dp. For
                    // example, a title at y=300 and a bar at y=100 with height 150 give 50 px +
                    // 10dp.
                    val minMarginTop = searchTitle.screenLocation.y -
                            (navigationBar.screenLocation.y + navigationBar.height) +
                            10.dpToPx()

                    // The input's offset from the top of the root, less the minimum unfocused top
                    // margin dimension.
                    val extraMarginTop = searchInput.screenLocation.y -
                            root.screenLocation.y -
                            root.resources.getDimension(R.dimen.arg_search_input_min_margin_top_to_screen_unfocused).toInt()

                    // Built from the header height plus 32dp, the two margins and the grid's
                    // current height, before the layout is applied.
                    layoutState = SearchLayoutState(
                        searchHeader.height + 32.dpToPx(),
                        minMarginTop,
                        extraMarginTop,
                        suggestionsGrid.height
                    )

                    applySuggestionsLayout()
                }
            else
                root.addOnLayoutChangeListener(SuggestionsLayoutChangeListener(this))
        }
    }

    // Category selection
    val categoryButtons = ArrayList<CategoryTabButton>()
    /**
     * Index into categoryButtons of the selected tab; the button created for index 0 starts
     * selected.
     */
    var selectedIndex: Int = 0

    /**
     * The click handler indexes categoryButtons by index and selectedIndex, so buttons must be
     * added to that list in index order. Clicking the already selected tab is ignored.
     */
    fun createCategoryButton(index: Int, category: SearchCategory): CategoryTabButton {
        val context = binding.root.context
        return CategoryTabButton(context).apply {
            text = context.resolveText(category.buttonText)
            if (index == selectedIndex) {
               state = SearchBoxState.SELECTED
            }
            setOnClickListener {
                if (index == selectedIndex)
                    return@setOnClickListener

                categoryButtons[selectedIndex].state = SearchBoxState.IDLE
                selectedIndex = index
                categoryButtons[selectedIndex].state = SearchBoxState.SELECTED

                with(searchModel) {
                    selectedCategory = category
                    // Shows the clicked category's suggestions from errorLiveData, or an empty
                    // list if none match or nothing is loaded yet.
                    connectionsLiveData.value = errorLiveData.value?.find { it.category == category }?.suggestions.orEmpty()
                }
            }
        }
    }


    /**
     * Uses the first entry matching the category, mapping each suggestion to its partner id and
     * name. If nothing matches, it yields an empty ArrayList.
     */
    fun mapCategoryItems(
        from: List<CategoryAndSuggestions>,
        category: SearchCategory
    ) = from.find { it.category == category }?.suggestions?.map {
        AnalyticsListItem(it.partnerId, it.name)
    }.orEmpty().let { ArrayList(it) }

    /**
     * The transition controller receives its binding and scope before any handler or
     * animateTransition can use them. configureBackButton runs before the first transition so the
     * button matches the starting mode.
     */
    fun bindToLifecycle(owner: LifecycleOwner) {
        stateHolder.binding = binding
        stateHolder.coroutineScope = owner.lifecycleScope

        with(searchModel) {
            errorLiveData.observe(owner, SuggestionsObserver(this@SearchController, owner))

            clearEventState.observe(owner, ClearSearchInput(this@SearchController))

            bindTitle()

            with(binding.searchInput) {
                onFocusChanged = FocusChangeHandler(this@SearchController)
                onTextChanged = QueryChangeHandler(this@SearchController)
                onClear = SearchClearedListener(this@SearchController)
            }

            setupSuggestionListeners()
            observeGlobalLayout()

            configureBackButton()
            stateHolder.animateTransition()

            // Loads suggestions only when all of the following hold: categories are shown (true if
            // unspecified), the config has more than one item or the status is active, there is at
            // most one item, and no suggestions are loaded yet.
            if (config.response?.body?.showCategories ?: true &&
                (!config.hasSingleItem() || appState.isStatusActive) && config.items.size <= 1 &&
                errorLiveData.value == null
            ) {
                // Load suggestions if we don't have any pre-fetched
                viewModelScope.launch { loadSuggestions() }
            }
        }
    }

    /** The tracker of the screen's events ([analytics]). */
    val trackEventManager: LinkEventTracker get() = analytics

    /** The transitions between suggestions and search, which also show or hide the badge. */
    val navigationBarState: SearchTransitionController get() = stateHolder

    /** Searches for the query typed (through [onSearchEvent]). */
    fun performSearch(query: String) {
        onSearchEvent?.invoke(query)
    }
}
