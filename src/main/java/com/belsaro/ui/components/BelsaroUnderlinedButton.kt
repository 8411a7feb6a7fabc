/*
 * A pressable text button with an underline whose label and line colours follow its pressed and
 * enabled state. Construction reads a text and a variant number from XML attributes, inflates the
 * label and line views, and maps the number to a MistyVariant. resolveState picks colour resources
 * for each state. createAnimator blends two such pairs as resolved ARGB colours. applyState paints
 * resource pairs directly, while onStateApplied paints the blended TextColorPair values.
 */
package com.belsaro.ui.components

import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.belsaro.R
import com.belsaro.databinding.UnderlinedButtonBinding
import com.google.android.material.animation.ArgbEvaluatorCompat

class BelsaroUnderlinedButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AnimatedPressLayout(context, attrs, defStyleAttr) {
    val binding: UnderlinedButtonBinding
    var text: String = ""
        set(value){
            field = value
            binding.label.text = value
        }
    var type: MistyVariant = MistyVariant.MISTY_MED

    companion object{
        /**
         * Text and line colours are blended separately with the same fraction; at 0.5, each ARGB
         * channel lands midway between the two pairs.
         */
        private fun interpolateColors(colorInterpolator: ArgbEvaluatorCompat, fraction: Float, startValue: TextColorPair?, endValue: TextColorPair?) =
            TextColorPair(
                colorInterpolator.evaluate(fraction, startValue?.textColor, endValue?.textColor),
                colorInterpolator.evaluate(fraction, startValue?.lineColor, endValue?.lineColor)
            )
    }


    init{
        // These locals shadow the properties, hence the this. below; defaults are empty text and
        // variant value 0.
        var text = ""
        var type = 0
        context.obtainStyledAttributes(attrs, R.styleable.BelsaroUnderlinedButton, defStyleAttr, 0).apply {
            getString(R.styleable.BelsaroUnderlinedButton_arg_underlined_button_text)?.let { text = it }
            type = getInt(R.styleable.BelsaroUnderlinedButton_arg_underlined_button_type, 0)
            recycle()
        }

        // Inflation must come before text is assigned, because the setter writes to binding.label.
        binding = UnderlinedButtonBinding.bind(View.inflate(context, R.layout.arg_underlined_button, this))
        this.text = text
        // first throws NoSuchElementException when no variant has this value.
        this.type = MistyVariant.values().first { it.value == type }

    }

    /**
     * Pressed takes priority over enabled. For MISTY_MED, only the second resource changes, from
     * misty85 when enabled to misty80 when disabled. Other variants use 60/40 when enabled and
     * 60/30 when disabled.
     */
    override fun resolveState(pressed: Boolean, enabled: Boolean): ColorResourcePair {
        return if(pressed) ColorResourcePair(R.color.arg_colorGrayTransparent30, R.color.arg_colorGrayTransparent12)
        else if(enabled) ColorResourcePair(
            when(type){
                MistyVariant.MISTY_MED -> R.color.arg_misty80
                else -> R.color.arg_misty60
            },
            when(type){
                MistyVariant.MISTY_MED -> R.color.arg_misty85
                else -> R.color.arg_misty40
            }
        )
        else ColorResourcePair(
            when(type){
                MistyVariant.MISTY_MED -> R.color.arg_misty80
                else -> R.color.arg_misty60
            },
            when(type){
                MistyVariant.MISTY_MED -> R.color.arg_misty80
                else -> R.color.arg_misty30
            }
        )
    }

    /**
     * Running on the companion makes interpolateColors reachable, while context still resolves to
     * this view; resource ids become ARGB ints once here, and one evaluator serves every frame.
     */
    override fun createAnimator(enabledState: Any, pressedState: Any) = BelsaroUnderlinedButton.run{
        val from = enabledState as ColorResourcePair
        val to = pressedState as ColorResourcePair
        val colorInterpolator= ArgbEvaluatorCompat()
        ValueAnimator.ofObject(
            TypeEvaluator { fraction: Float, startValue: TextColorPair?, endValue: TextColorPair? -> interpolateColors(colorInterpolator, fraction, startValue, endValue) },
            TextColorPair(ContextCompat.getColor(context, from.textColorRes), ContextCompat.getColor(context,from.lineColorRes)),
            TextColorPair(ContextCompat.getColor(context, to.textColorRes), ContextCompat.getColor(context, to.lineColorRes)))
    }


    override fun applyState(state: Any) {
        val value = state as ColorResourcePair
        val textColor = ContextCompat.getColor(context, value.textColorRes)
        val lineColor = ContextCompat.getColor(context, value.lineColorRes)
        binding.label.setTextColor(textColor)
        binding.line.setBackgroundColor(lineColor)
    }
    /**
     * The cast expects a TextColorPair, the type the animator above produces, unlike applyState,
     * which takes resource ids.
     */
    override fun onStateApplied(state: Any) {
        val value = state as TextColorPair
        binding.label.setTextColor(value.textColor)
        binding.line.setBackgroundColor(value.lineColor)
    }
}
