/*
 * Renders a search category tab as a title with an underline, and animates it between an idle look
 * and a selected look whenever `state` changes. The title is read from the styled attributes
 * during construction. `animateToState` picks the start and end colours, the underline alpha and
 * the underline widths for the current state. `animateTransition` then runs the colour, alpha and
 * width animators together in one `AnimatorSet`, and the two update helpers push each frame into
 * the bound views.
 */
package com.belsaro.ui.features.search

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.PathInterpolator
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.belsaro.R
import com.belsaro.databinding.TitleUnderlineBinding
import com.google.android.material.animation.ArgbEvaluatorCompat

class CategoryTabButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * One dp in pixels, read lazily from the context; it scales the fixed 25-unit underline width
     * into pixels.
     */
    private val dp: Float by lazy { context.oneDpDimen }

    /**
     * Every assignment starts a new transition, even if the value is unchanged; the initial IDLE
     * value does not go through this setter.
     */
    var state: SearchBoxState = SearchBoxState.IDLE
        set(value) {
            field = value
            animateToState()
        }

    var text: String = ""
        set(value) {
            field = value
            binding.title.text = value
        }

    private val binding: TitleUnderlineBinding
    /**
     * `binding` must be assigned before `text` is set, because the `text` setter writes into
     * `binding.title`.
     */
    init {
        val categoryTabButton = R.styleable.BelsaroSearchCategoryTabButton
        val arr = context.obtainStyledAttributes(attrs, categoryTabButton, defStyleAttr, 0)
        val title = arr.getString(R.styleable.BelsaroSearchCategoryTabButton_arg_search_category_tab_title)
        arr.recycle()

        // Inflation attaches the layout to this view, so `bind` works on this view itself.
        val view = inflate(context, R.layout.arg_search_category_tab_button, this)
        binding = TitleUnderlineBinding.bind(view)
        if (title != null) {
            text = title
        }
        // Runs before the first layout, so `isLaidOut` is false and the duration is 0: the tab
        // jumps straight to its IDLE look instead of animating.
        animateToState()
    }

    private fun updateTextColor(valueAnimator: ValueAnimator) {
        val textColor = valueAnimator.animatedValue as Int
        binding.title.setTextColor(textColor)
    }

    /**
     * Changing `width` on the existing layout params does not re-measure by itself, so
     * `requestLayout` is needed for each frame to show.
     */
    private fun updateWidth(valueAnimator: ValueAnimator) {
        val underlineLayoutParams = binding.underline.layoutParams
        underlineLayoutParams.width = valueAnimator.animatedValue as Int
        binding.underline.requestLayout()
    }

    /**
     * For IDLE, the colour goes from `arg_misty80` to `arg_colorGrayTransparent40`, alpha goes to
     * 0 and the width shrinks from the title width to 25 dp; any other state reverses these and
     * fades to alpha 1.
     */
    fun animateToState() {
        val textColorActive = R.color.arg_colorGrayTransparent40
        val textColorInactive = R.color.arg_misty80
        val widthWhenSelectedPixels = (25 * dp).toInt()
        // This is 0 before the title has been laid out, so the width animation then starts or ends
        // at 0 pixels.
        val defaultWidthPixels = binding.title.width
        val animateToInactive = state == SearchBoxState.IDLE

        val textColorStart = if (animateToInactive) textColorInactive else textColorActive
        val textColorEnd = if (animateToInactive) textColorActive else textColorInactive
        val opacityEnd = if (animateToInactive) 0F else 1F
        val widthStart = if (animateToInactive) defaultWidthPixels else widthWhenSelectedPixels
        val widthEnd = if (animateToInactive) widthWhenSelectedPixels else defaultWidthPixels
        animateTransition(textColorStart, textColorEnd, opacityEnd, widthStart, widthEnd)
    }

    fun animateTransition(
        @ColorRes textColorStart: Int,
        @ColorRes textColorEnd: Int,
        opacityEnd: Float,
        widthStart: Int,
        widthEnd: Int
    ) {
        // Each `play` call adds an animator that is not chained to the others, so all three run at
        // the same time with the shared duration and interpolator.
        val animatorSet = AnimatorSet()

        // color transition
        val textColorAnimator = ValueAnimator.ofObject(ArgbEvaluatorCompat(),
            ContextCompat.getColor(context, textColorStart),
            ContextCompat.getColor(context, textColorEnd)
        )

        textColorAnimator.addUpdateListener { animator -> updateTextColor(animator) }
        animatorSet.play(textColorAnimator)

        // underline opacity transition
        animatorSet.play(ObjectAnimator.ofFloat(binding.underline, View.ALPHA, opacityEnd))

        // underline width transition
        val underlineWidthAnimator = ValueAnimator.ofInt(widthStart, widthEnd)
        underlineWidthAnimator.addUpdateListener { animator -> updateWidth(animator) }
        animatorSet.play(underlineWidthAnimator)

        // configure
        animatorSet.duration = if (isLaidOut) 200L else 0L
        // This cubic Bézier easing applies to every child animator of the set.
        animatorSet.interpolator = PathInterpolator(0.3f, 0.1f, 0.3f, 1f)

        animatorSet.start()
    }

}
