package com.belsaro.ui.components

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.material.animation.ArgbEvaluatorCompat
import com.belsaro.R

/**
 * A button layout whose background tint follows its enabled and pressed states. Subclasses name
 * the tint of each state (getTintColor) and apply a tint, either as a colour resource
 * (setBackgroundColorRes) or as a resolved colour frame of the change animation
 * (setBackgroundColorValue).
 */
internal abstract class BaseButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var appliedTint: Any? = null
    private var animator: ValueAnimator? = null

    abstract fun getTintColor(disabled: Boolean, pressed: Boolean): Any

    abstract fun setBackgroundColorRes(tintColor: Any)

    abstract fun setBackgroundColorValue(tintColor: Any)

    /** Animates between two colour resources; each frame is a resolved colour. */
    open fun createColorAnimator(colorFrom: Any, colorTo: Any): ValueAnimator = ValueAnimator.ofObject(
        ArgbEvaluatorCompat(),
        ContextCompat.getColor(context, colorFrom as Int),
        ContextCompat.getColor(context, colorTo as Int),
    )

    /**
     * Applies the tint of the current state. With [force] or when nothing was applied yet the tint
     * is set at once, otherwise it is animated from the tint shown before.
     */
    open fun updateColors(force: Boolean) {
        val target = getTintColor(!isEnabled, isPressed)
        val from = appliedTint
        animator?.cancel()
        appliedTint = target
        if (force || from == null || from == target || !isLaidOut) {
            setBackgroundColorRes(target)
        } else if (from != target) {
            animator = createColorAnimator(from, target).apply {
                duration = resources.getInteger(R.integer.arg_button_state_change_animation_duration).toLong()
                addUpdateListener { setBackgroundColorValue(it.animatedValue) }
                start()
            }
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        updateColors(true)
    }

    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        updateColors(false)
    }
}
