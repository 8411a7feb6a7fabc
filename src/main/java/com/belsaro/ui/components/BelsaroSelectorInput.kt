/*
 * Shows a selector field whose value label doubles as a placeholder, with a floating label above
 * it. Setting hint, valueText or errorText stores the value and redraws through updateTexts, which
 * picks one of three layouts: error, value present, or empty. The constructor assigns the binding
 * first because the hint setter already reaches into it.
 */
package com.belsaro.ui.components

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.belsaro.R
import com.belsaro.databinding.SelectorBinding

final class BelsaroSelectorInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: SelectorBinding

    /**
     * Each of these initial values is stored without running its setter, so the constructor's hint
     * assignment triggers the first redraw.
     */
    public var hint: String = ""
        set(value) {
            field = value
            updateTexts()
        }

    public var valueText: String? = null
        set(value) {
            field = value
            updateTexts()
        }

    public var errorText: String? = null
        set(value) {
            field = value
            updateTexts()
        }

    init {
        binding = SelectorBinding.bind(View.inflate(context, R.layout.arg_selector_input, this))

        val a = context.obtainStyledAttributes(attrs, R.styleable.BelsaroSelectorInput, 0, 0)
        hint = a.getString(R.styleable.BelsaroSelectorInput_arg_selector_hint).orEmpty()
        a.recycle()

        // The hint setter has already set the non-error background through updateTexts, so this
        // call repeats it.
        resetBackground()
    }

    private fun setBackground(isError: Boolean) {
        background = ResourcesCompat.getDrawable(
            resources,
            if (isError) R.drawable.arg_input_red_background else R.drawable.arg_selector_input_background, null
        )
    }

    public fun resetBackground() = setBackground(false)

    /**
     * An error takes precedence: while errorText is non-null, valueText is ignored and the value
     * label shows the hint instead.
     */
    public fun updateTexts() {
        val error = errorText
        if (error != null) {
            setBackground(true)

            // set red floating label
            binding.floatingHint.setTextColor(ContextCompat.getColor(context, R.color.arg_colorRed60))
            binding.floatingHint.text = error

            // show hint text & off center
            val textHint = hint
            binding.floatingHint.alpha = 1f
            binding.value.apply {
                text = textHint
                setTextColor(ContextCompat.getColor(context, R.color.arg_colorGrayTransparent40))
                // A zero-duration animator moves the label to its offset at once. The error and
                // value cases share this shifted offset, and the empty case returns the label to
                // 0.
                ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, resources.getDimension(R.dimen.arg_selector_value_top_margin_delta)).apply {
                    duration = 0
                    start()
                }
            }
            return
        }
        setBackground(false)

        // reset floating hint label
        binding.floatingHint.text = hint

        // check if a value is set
        val text: String? = valueText
        // With a value, the floating label shows the hint above black value text. With no value,
        // the floating label is hidden and the hint sits in gray in the value's place.
        if (text != null) {
            // show text & pin hint to top
            binding.floatingHint.alpha = 1f
            binding.value.apply {
                setText(text)
                setTextColor(ContextCompat.getColor(context, R.color.arg_colorBlack))
                ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, resources.getDimension(R.dimen.arg_selector_value_top_margin_delta)).apply {
                    duration = 0
                    start()
                }
            }
        } else {
            // show hint text & center on input
            val textHint = hint
            binding.floatingHint.alpha = 0f // hides the floating hint label
            binding.value.apply {
                setText(textHint)
                setTextColor(ContextCompat.getColor(context, R.color.arg_colorGrayTransparent40))
                ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, 0F).apply {
                    duration = 0
                    start()
                }
            }
        }
    }

    /** Sets [hint], for callers that use the setter's name. */
    @JvmName("updateHint")
    fun setHint(hint: String) {
        this.hint = hint
    }

    /** Sets [valueText], for callers that use the setter's name. */
    @JvmName("updateValueText")
    fun setValueText(valueText: String?) {
        this.valueText = valueText
    }
}
