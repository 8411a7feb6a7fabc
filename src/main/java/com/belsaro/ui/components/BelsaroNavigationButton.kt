/*
 * Draws a navigation icon chosen by a styled attribute and tints it through the press-state hooks
 * of AnimatedPressLayout. resolveState picks a color resource, createAnimator animates between two
 * such ids, and applyState resolves the id to a color and applies it as a SRC_IN filter.
 */
package com.belsaro.ui.components

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.belsaro.R
import com.belsaro.databinding.NavigationIconBinding

final class BelsaroNavigationButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AnimatedPressLayout(context, attrs, defStyleAttr) {

    private val binding: NavigationIconBinding

    init {
        val a = getContext().obtainStyledAttributes(attrs, R.styleable.BelsaroNavigationButton, defStyleAttr, 0)
        val value = a.getInt(R.styleable.BelsaroNavigationButton_arg_nav_button_type, 0)
        a.recycle()

        val view = inflate(context, R.layout.arg_navigation_button, this)
        binding = NavigationIconBinding.bind(view)
        // An attribute value that matches no NavButton falls back to BACK.
        val type = NavButton.values().firstOrNull { it.value == value } ?: NavButton.BACK
        binding.navigationButtonIcon.setImageDrawable(ContextCompat.getDrawable(context, type.iconResId))
        binding.navigationButtonIcon.contentDescription = type.automationId
    }

    /**
     * Only the enabled flag matters; the pressed flag does not change the color.
     */
    override fun resolveState(isPressed: Boolean, isEnabled: Boolean)
            = if (isEnabled) R.color.arg_misty70 else R.color.arg_misty60

    override fun createAnimator(oldState: Any, newState: Any)
            = createColorAnimator((oldState as Int), (newState as Int))

    override fun applyState(state: Any) {
        // Here state is a color resource id, so it is resolved to an actual color before the
        // filter is built.
        val color = ContextCompat.getColor(context, state as Int)
        binding.navigationButtonIcon.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, BlendModeCompat.SRC_IN)
    }

    override fun onStateApplied(state: Any) {

        binding.navigationButtonIcon.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(state as Int, BlendModeCompat.SRC_IN)
    }
}
