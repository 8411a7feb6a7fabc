/*
 * Drives the search screen between IDLE and FOCUSED. setUpView wires the input's focus, text and
 * clear callbacks and measures offsets once the root is laid out. Each change through setState
 * runs applyStateTransition. That method scrolls the list to the top, animates the items' top
 * margin, and translates and fades the header, title, input and border together. It then updates
 * the badge and the navigation buttons. The lateinit properties must all be set before setUpView,
 * and every later call relies on them.
 */
package com.belsaro.ui.features.search

import android.animation.AnimatorSet
import android.view.View
import android.view.animation.PathInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.belsaro.LinkSession
import com.belsaro.R
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.common.extensions.DimensionUtils
import com.belsaro.common.extensions.hideKeyboard
import com.belsaro.common.extensions.screenLocation
import com.belsaro.databinding.SearchScreenBinding
import com.belsaro.ui.utils.AnimatorExtensions
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class SearchViewController(val config: LinkSession) {
    /**
     * Reading any lateinit property before it is assigned throws
     * UninitializedPropertyAccessException. coroutineScope is assigned by setUpView itself.
     */
    lateinit var binding: SearchScreenBinding
    lateinit var searchModel: SearchViewModel
    lateinit var analytics: LinkEventTracker
    lateinit var performSearch: (String) -> Unit
    lateinit var closeSdk: () -> Unit
    lateinit var coroutineScope: LifecycleCoroutineScope
    /**
     * State starts IDLE. Changes should go through setState, which ignores a repeat of the current
     * state.
     */
    var state = SearchFocusState.IDLE

    /**
     * Remembered badge visibility. It is applied only while the state is not FOCUSED, because
     * focusing always hides the badge.
     */
    var connectionsBadgeVisible = true
    /**
     * Becomes true once the offsets below have been measured. After that, setUpView skips
     * measuring and directly attaches the decoration and scroll listener.
     */
    var offsetsReady = false
    var headerHeight: Int = 0
    var unfocusedOffset = 0
    var focusedOffset = 0
    /**
     * Current list scroll offset. It is reset to 0 on IDLE and feeds into the FOCUSED header
     * offset.
     */
    var scrollOffset = 0f
    /**
     * Distance from the root's top to the search input, captured on entering FOCUSED. It stays at
     * its last value, initially 0, if the root was not laid out at that moment.
     */
    var focusTopOffset = 0
    /**
     * True from the start of a transition until its duration has elapsed.
     */
    var animating = false

    companion object {
        /**
         * Shared by the header AnimatorSet and the items margin animation, so both ease the same
         * way.
         */
        private val interpolator = PathInterpolator(0.3f, 0.1f, 0.3f, 1.0f)
        private val searchTopMargin = DimensionUtils.dpToPx(20)
        private val searchBottomMargin = DimensionUtils.dpToPx(26)
        private val inputOffset = DimensionUtils.dpToPx(12)
    }

    /**
     * The text is emptied first, so dismissSearch sees empty input and returns to IDLE.
     */
    private fun onClearClick(v: View) = binding.searchInput.setText("").also { dismissSearch() }
    private fun onCloseClick(v: View) = closeSdk()
    private fun onCancelClick(v: View) = dismissSearch()

    fun bindTitle() {
        binding.searchTitle.text = config.response?.body?.searchInputPlaceholder.orEmpty()
        binding.searchHeader.setOnClickListener(::onCancelClick)
    }

    fun bindNavigationButtons() {
        with(binding.navigationBar) {
            // While FOCUSED, the bar's back button clears the input. Otherwise its close button
            // closes the SDK.
            if (state == SearchFocusState.FOCUSED) setBackButtonClickListener(::onClearClick) else setCloseButtonClickListener(::onCloseClick)
        }
    }

    /**
     * With text still present, the keyboard hides but the state stays FOCUSED, so the results
     * remain up.
     */
    fun dismissSearch() {
        binding.searchInput.clearFocus()
        binding.root.hideKeyboard()
        if (binding.searchInput.text.isEmpty()) setState(SearchFocusState.IDLE)
    }

    @JvmName("setStateFunction")
    fun setState(newState: SearchFocusState) {
        // A same-state call returns early, so no animation restarts.
        if (newState == state) return

        // Screen locations are only meaningful after layout, so focusTopOffset is refreshed only
        // then.
        if (newState == SearchFocusState.FOCUSED && binding.root.isLaidOut) {
            val winLocationY = binding.searchInput.screenLocation.y
            focusTopOffset = winLocationY - binding.root.screenLocation.y
        }

        state = newState
        applyStateTransition()
    }

    fun applyStateTransition() {
        val animation = when (state) {
            SearchFocusState.IDLE -> {
                // No longer focused, animate to idle
                binding.searchHeader.isClickable = false
                // With scrollOffset at 0, the header and fader animate back to no translation.
                scrollOffset = 0f
                // With no layout manager, the list is left unscrolled.
                binding.linkItemsRecyclerView.layoutManager?.apply {
                    with(FixedSpeedSmoothScroller(binding.linkItemsRecyclerView.context)) {
                        targetPosition = 0
                        startSmoothScroll(this)
                    }
                }
                animateItemsOffset(searchTopMargin.toFloat())
                AnimatorSet().apply {
                    with(AnimatorExtensions) {
                        playTranslationY(this@apply, binding.searchHeader, scrollOffset)
                        playTranslationY(this@apply, binding.searchHeaderFader, -scrollOffset)
                        playTranslationY(this@apply, binding.searchTitle, 0f)
                        playTranslationY(this@apply, binding.searchInput, 0f)
                        playFadeAlpha(this@apply, binding.searchTitle, 1f)
                        playFadeAlpha(this@apply, binding.categorySelectorBorder, 1f)
                    }
                }
            }
            SearchFocusState.FOCUSED -> {
                binding.searchHeader.isClickable = true
                // Focused, animate to focused
                val inputScrollOffset = inputOffset.toFloat()
                val inputTopMargin = binding.root.resources.getDimension(R.dimen.arg_search_input_min_margin_top_to_screen_focused).toInt()
                // Suppose scrollOffset is 0, focusTopOffset is 300, inputOffset is 12 and the
                // margin resource is 40. Then minOffset = 0 - 300 - 12 + 40 = -272, so the header
                // rises 272 and the fader drops 272.
                val minOffset = scrollOffset - focusTopOffset - inputScrollOffset + inputTopMargin
                val scrollTarget = -DimensionUtils.dpToPx(100).toFloat()
                // The title's target is relative to the header. With scrollTarget -100 and
                // minOffset -272, titleTarget is 172.
                val titleTarget = scrollTarget - minOffset
                binding.linkItemsRecyclerView.layoutManager?.apply {
                    with(FixedSpeedSmoothScroller(binding.linkItemsRecyclerView.context)) {
                        targetPosition = 0
                        startSmoothScroll(this)
                    }
                }
                animateItemsOffset(minOffset)
                AnimatorSet().apply {
                    with(AnimatorExtensions) {
                        playTranslationY(this@apply, binding.searchHeader, minOffset)
                        playTranslationY(this@apply, binding.searchHeaderFader, -minOffset)
                        playTranslationY(this@apply, binding.searchTitle, titleTarget)
                        playTranslationY(this@apply, binding.searchInput, inputScrollOffset)
                        playFadeAlpha(this@apply, binding.searchTitle, 0f)
                        playFadeAlpha(this@apply, binding.categorySelectorBorder, 0f)
                    }
                }
            }
        }
        with(animation) {
            // Before layout the duration is 0, so views jump straight to their end positions.
            duration = if (binding.root.isLaidOut) 300L else 0L
            interpolator = Companion.interpolator
            start()
        }
        animating = true
        // The flag clears after the duration on the lifecycle scope. If the scope is cancelled
        // first, the reset does not run.
        coroutineScope.launch {
            // Clears the animating flag once the transition has run
            delay(animation.duration)
            animating = false
        }
        // Focusing always hides the badge. Leaving FOCUSED restores the remembered visibility.
        binding.navigationBar.setConnectionsBadgeVisible(if (state != SearchFocusState.FOCUSED) connectionsBadgeVisible else false)
        // The buttons are rebound after each transition, so their listeners follow the new state.
        bindNavigationButtons()
    }

    /**
     * Moves the items container's top margin to `to`. It uses a 300 ms animation on rootContainer
     * once the root is laid out. Before that, it sets the margin directly, truncating `to` to an
     * Int.
     */
    fun animateItemsOffset(to: Float) {
        when (binding.root.isLaidOut) {
            true -> with(SearchItemsMarginAnimation(binding, to)) {
                duration = 300L
                interpolator = Companion.interpolator
                binding.rootContainer.startAnimation(this)
            }
            else -> binding.searchItemsContainer.run {
                layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply { setMargins(leftMargin, to.toInt(), rightMargin, bottomMargin) }
            }
        }
    }

    /**
     * Call this only after binding, searchModel, analytics, performSearch and closeSdk are set. It
     * assigns coroutineScope first because applyStateTransition launches on it.
     */
    fun setUpView(lifecycleOwner: LifecycleOwner) {
        coroutineScope = lifecycleOwner.lifecycleScope
        binding.categorySelectorContainer.visibility = View.GONE
        binding.categorySelectorBorder.visibility = View.VISIBLE
        binding.searchItemsContainer.visibility = View.VISIBLE
        ViewCompat.setTranslationZ(binding.searchHeader, 2f)
        ViewCompat.setTranslationZ(binding.navigationBar, 3f)

        // When the state is already FOCUSED, the input is flagged to expand on focus.
        if (state == SearchFocusState.FOCUSED) {
            binding.searchInput.pendingFocusExpand = true
        }

        with(searchModel) {
            clearEventState.observe(lifecycleOwner) {
                // A new ClearSearchOnResult handler is built for each clear event.
                ClearSearchOnResult(this@SearchViewController).invoke(it)
            }
        }

        bindTitle()

        with(binding.searchInput) {
            onFocusChanged = InputFocusChangeHandler(this@SearchViewController)
            onTextChanged = performSearch
            onClear = SearchClearedObserver(this@SearchViewController)
        }

        // The items start at the IDLE top margin, which matches what applyStateTransition animates
        // back to.
        binding.searchItemsContainer.layoutParams =
            (binding.searchItemsContainer.layoutParams as ConstraintLayout.LayoutParams).apply {
                setMargins(leftMargin, searchTopMargin, rightMargin, bottomMargin)
            }

        binding.searchInput.layoutParams = (binding.searchInput.layoutParams as ConstraintLayout.LayoutParams).apply {
            setMargins(leftMargin, topMargin, rightMargin, searchBottomMargin)
        }

        if (offsetsReady) with(binding.linkItemsRecyclerView) {
            addItemDecoration(SpacingDecoration(this@SearchViewController))
            addOnScrollListener(SearchScrollListener(this@SearchViewController))
        } else binding.root.run {
            // Measurements need a finished layout with none pending, because screenLocation would
            // be stale otherwise. If layout isn't ready, a layout change listener is attached
            // instead.
            when (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                true -> {
                    val winLocationY = binding.searchInput.screenLocation.y
                    // This is the input's distance below the root, less the unfocused minimum
                    // margin. For example, an input 400 below the root with a 60 margin gives 340.
                    unfocusedOffset = winLocationY - binding.root.screenLocation.y - binding.root.resources.getDimension(R.dimen.arg_search_input_min_margin_top_to_screen_unfocused).toInt()
                    // This is the gap from the navigation bar's bottom to the title's top, plus 10
                    // dp.
                    focusedOffset = binding.searchTitle.screenLocation.y - (binding.navigationBar.screenLocation.y + binding.navigationBar.height) + DimensionUtils.dpToPx(10)
                    headerHeight = binding.searchHeader.height

                    offsetsReady = true

                    with(binding.linkItemsRecyclerView) {
                        addItemDecoration(SpacingDecoration(this@SearchViewController))
                        addOnScrollListener(SearchScrollListener(this@SearchViewController))
                    }
                }
                else -> addOnLayoutChangeListener(SearchLayoutChangeListener(this@SearchViewController))
            }
        }

        // setState would ignore the current state, so the transition is applied directly. It runs
        // a 0 ms jump if the root is not yet laid out.
        applyStateTransition()
        // A search is run for the input's current text, so the results match whatever text the
        // input holds.
        performSearch(binding.searchInput.text)
    }

    /** The tracker of the screen's events ([analytics]). */
    val trackEventManager: LinkEventTracker get() = analytics
}
