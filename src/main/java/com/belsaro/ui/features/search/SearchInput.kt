/*
 * Implements a search field that widens while it has focus or holds text and narrows back when it
 * has neither, animating its width and vertical padding together. Focus, text and clear events
 * from the inner input pass through this view. It refreshes the clear button and the expansion
 * state, and it forwards each event to the optional callbacks. The collapsed and expanded widths
 * are measured once, on the first layout, and expansion changes are animated only after that pass.
 */
package com.belsaro.ui.features.search

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.animation.PathInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.belsaro.R
import com.belsaro.common.extensions.dpToPx
import com.belsaro.common.extensions.showKeyboard
import com.belsaro.databinding.ClearableInputBinding
import com.belsaro.di.AppKoinComponent

internal class SearchInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    View.OnFocusChangeListener,
    TextWatcher,
    AppKoinComponent {

    /**
     * Inflates the layout into this view and binds it, giving access to the input field and clear
     * button used throughout.
     */
    internal val binding =
        ClearableInputBinding.bind(inflate(context, R.layout.arg_search_input, this))

    var onTextChanged: ((String) -> Unit)? = null
    var onFocusChanged: ((Boolean) -> Unit)? = null
    /**
     * Receives whether the input still had focus at the moment the clear button emptied it.
     */
    var onClear: ((Boolean) -> Unit)? = null

    var text: String
        get() = binding.input.text.toString()
        set(value) {
            // Setting the text runs the text watcher, so onTextChanged fires just as it does for
            // typed text.
            binding.input.setText(value)
        }

    // true: open, false: collapsed
    private var isExpanded = false
    private var expandedWidth = 0
    private var collapsedWidth = 0
    /**
     * When set before the first layout, it makes that layout open the field whatever the focus or
     * text.
     */
    internal var pendingFocusExpand = false

    init {
        binding.clear.setOnClickListener {
            // Clearing runs the text watcher with an empty string, so onTextChanged fires before
            // onClear.
            binding.input.text.clear()
            onClear?.invoke(binding.input.isFocused)
        }
        binding.input.apply {
            onFocusChangeListener = this@SearchInput
            addTextChangedListener(this@SearchInput)
            // Any tap on the input reports focus as true, even when the input was already focused.
            setOnClickListener { onFocusChanged?.invoke(true) }
        }
    }

    /** Replaces the text of the input. */
    @JvmName("setTextFunction")
    fun setText(value: String) {
        // JvmName keeps this function from clashing on the JVM with the setText(String) setter
        // generated for the text property.
        text = value
    }

    fun focusInput() {
        binding.input.apply {
            requestFocus()
            // requestFocus triggers onFocusChange; the click then reports focus through the
            // input's click listener.
            callOnClick()
            showKeyboard()
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // View sets isLaidOut only after its first onLayout since attach returns, so the width
        // capture below runs only on that pass.
        if (isLaidOut) return

        collapsedWidth = binding.input.width
        // Leaves 72dp on each side of the root; at 3x density a 1080px root gives 1080 - 2 × 216 =
        // 648px.
        expandedWidth = binding.root.width - dpToPx(72) * 2
        // Passing true lets pendingFocusExpand force the open state; isLaidOut is still false
        // here, so the animation has zero duration and the field snaps to its state.
        updateExpanded(true)
        updateClearButton()
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Before the first layout the widths are still 0, so onLayout applies the expansion state.
        if (isLaidOut) updateExpanded(false)
        if (hasFocus) {
            binding.input.showKeyboard()
        }
        onFocusChanged?.invoke(hasFocus)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (s == null) return
        onTextChanged?.invoke(s.toString())
        // Callbacks fire even before the first layout, but view updates wait until onLayout has
        // run.
        if (isLaidOut) {
            updateClearButton()
            updateExpanded(false)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
    }

    private fun updateExpanded(expandRequested: Boolean) {
        // The forced path animates even if the field was already expanded.
        if ( expandRequested && pendingFocusExpand) {
            isExpanded = true
            animateExpansion()
            return
        }
        // Animates only when the target differs from the current state, so repeated focus or text
        // events don't restart the animation.
        val shouldExpand = binding.input.isFocused || binding.input.text.isNotEmpty()
        if (shouldExpand != isExpanded) {
            isExpanded = shouldExpand
            animateExpansion()
        }
    }

    private fun animateExpansion() {
        val animatorSet = AnimatorSet()

        // Runs from the opposite state's width to the target width; each frame rewrites the
        // input's layout params.
        val widthAnimator = ValueAnimator.ofInt(
            if (isExpanded) collapsedWidth else expandedWidth,
            if (isExpanded) expandedWidth else collapsedWidth
        )
        widthAnimator.addUpdateListener { animation ->
            binding.input.layoutParams = (binding.input.layoutParams as LayoutParams).apply {
                width = animation.animatedValue as Int
            }
        }
        animatorSet.play(widthAnimator)

        // Top and bottom padding grow from 12dp to 15dp on opening and shrink back on closing.
        val paddingAnimator = ValueAnimator.ofInt(
            if (isExpanded) dpToPx(12) else dpToPx(15),
            if (isExpanded) dpToPx(15) else dpToPx(12)
        )
        paddingAnimator.addUpdateListener { animation ->
            val animValue = animation.animatedValue as Int
            binding.input.setPadding(
                binding.input.paddingLeft,
                animValue,
                binding.input.paddingRight,
                animValue
            )
        }
        animatorSet.play(paddingAnimator)

        animatorSet.duration = if (isLaidOut) 300L else 0L
        animatorSet.interpolator =
            PathInterpolator(0.3f, 0.1f, 0.3f, 1.0f)

        animatorSet.start()
    }

    private fun updateClearButton() {
        val hasText = text.isNotEmpty()
        // The right padding widens to 45dp while text is present, leaving room for the visible
        // clear button.
        binding.input.setPadding(
            binding.input.paddingLeft,
            binding.input.paddingTop,
            if (hasText) dpToPx(45) else dpToPx(20),
            binding.input.paddingBottom
        )
        if (hasText) {
            binding.clear.visibility = VISIBLE
        } else {
            binding.clear.visibility = GONE
        }
    }
}
