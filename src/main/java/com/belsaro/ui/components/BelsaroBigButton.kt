/*
 * Builds a large button from an inflated layout holding a text view, an optional icon and a
 * loading spinner, with its starting text and ButtonType read from XML attributes. Each property
 * setter pushes its change straight into the bound views. Text, icon, spinner and background
 * colors all come from the current ButtonType and enabled state, through the color hooks this
 * class overrides from BaseButton. After each draw the text gets one fit check against its
 * laid-out width and drops from 20 to 16 if it does not fit; updateText restores 20.
 */
package com.belsaro.ui.components

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.belsaro.R
import com.belsaro.common.extensions.setVisible
import com.belsaro.databinding.BelsaroBigButtonBinding

/**
 * A big button with a text, an optional icon and a loading spinner
 */
internal class BelsaroBigButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseButton(context, attrs, defStyleAttr) {
    val binding: BelsaroBigButtonBinding
    var text = ""
        set(value) {
            field = value
            updateText()
        }
    var type: ButtonType = ButtonType.PRIMARY
        set(value) {
            field = value
            // Recolors text and icon for the new type, and the false flag is passed on to
            // BaseButton.updateColors.
            updateColors(false)
        }
    /**
     * Set by draw after the one fit check so later draws skip it, and cleared by updateText so new
     * text is checked again.
     */
    private var isTextShrunk = false
    var iconRes: Int? = null
        set(value) {
            field = value
            if (value != null) {
                binding.bigButtonIcon.visibility = VISIBLE
                binding.bigButtonIcon.setImageResource(value)
            } else {
                binding.bigButtonIcon.visibility = GONE
            }
        }

    var isLoading = false
        set(value) {
            field = value
            binding.bigButtonSpinner.setVisible(isLoading)
            if (isLoading) {
                // SRC_IN keeps the spinner's shape and paints it in the type's inactive content
                // color.
                binding.bigButtonSpinner.indeterminateDrawable.setColorFilter(
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        ContextCompat.getColor(context, type.inactiveContentColor), BlendModeCompat.SRC_IN
                    )
                )
            }
            updateText()
        }

    init {
        // Attributes are read and the TypedArray is recycled before inflation, and the type is
        // kept as a raw int until binding exists.
        val a = context.obtainStyledAttributes(attrs, R.styleable.BelsaroBigButton, defStyleAttr, 0)
        val buttonType = a.getInt(R.styleable.BelsaroBigButton_arg_big_button_type, 0)
        val text = a.getString(R.styleable.BelsaroBigButton_arg_big_button_text) ?: ""
        a.recycle()

        binding = BelsaroBigButtonBinding.bind(ConstraintLayout.inflate(context, R.layout.arg_big_button, this))

        background = ResourcesCompat.getDrawable(resources, R.drawable.arg_big_button_background, null)

        // These setters use binding, so they must run after it is assigned above.
        this.text = text
        // An attribute int that matches no ButtonType value falls back to PRIMARY.
        this.type = ButtonType.values().find { it.value == buttonType } ?: ButtonType.PRIMARY
    }

    /**
     * Returns a color resource id, which callers resolve through ContextCompat.getColor.
     */
    private fun getTextColor() = if (isEnabled) type.activeContentColor else type.inactiveContentColor

    override fun updateColors(force: Boolean) {
        binding.bigButtonText.setTextColor(ContextCompat.getColor(context, getTextColor()))
        binding.bigButtonIcon.setColorFilter(ContextCompat.getColor(context, getTextColor()), PorterDuff.Mode.SRC_ATOP)
        super.updateColors(force)
    }

    override fun draw(canvas: Canvas?) {
        super.draw(canvas)
        if (isLoading) return
        if (isTextShrunk) return

        // Shrink the text once when it is wider than the space it was given
        val oldMeasuredTextWidth = binding.bigButtonText.width
        binding.bigButtonText.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
        val newMeasuredTextWidth = binding.bigButtonText.measuredWidth

        // width is the laid-out width and measuredWidth the unconstrained natural width. With 120
        // px laid out and 150 px needed, the text drops to 16; with 150 px laid out it stays at
        // 20.
        if (newMeasuredTextWidth > oldMeasuredTextWidth) {
            isTextShrunk = true
            binding.bigButtonText.textSize = 16f
            binding.bigButtonText.invalidate()
        } else {
            isTextShrunk = false
        }
    }

    override fun createColorAnimator(colorFrom: Any, colorTo: Any): ValueAnimator {
        // Both values must be Int, or the cast throws ClassCastException.
        return super.createColorAnimator(colorFrom as Int, colorTo as Int)
    }

    override fun getTintColor(disabled: Boolean, pressed: Boolean): Any {
        // Disabled is checked before pressed, so a disabled button never gets the pressed tint.
        return if (disabled) {
            type.disabledTintColor
        } else if (pressed) {
            type.pressedTintColor
        } else {
            type.normalTintColor
        }
    }

    override fun setBackgroundColorRes(tintColor: Any) {
        // Treats the value as a color resource id, unlike setBackgroundColorValue, which takes a
        // ready color int.
        val bgColor = ContextCompat.getColor(context, tintColor as Int)
        background.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
            bgColor, BlendModeCompat.SRC_IN
        )
    }

    override fun setBackgroundColorValue(tintColor: Any) {
        val bgColor = tintColor as Int
        background.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
            bgColor, BlendModeCompat.SRC_IN
        )
    }

    // region Text

    private fun updateText() {
        isTextShrunk = false
        binding.bigButtonText.textSize = 20f
        // While loading the text is cleared and only the spinner is shown
        binding.bigButtonText.text = if (isLoading) null else text
    }
    // endregion Text
}
