/*
 * Shows a status card whose look is driven by one CardState: the state setter chooses the
 * background and the icon, and whether a spinner or the icon is shown. Title, subtitle and button
 * text write straight into their views. The constructor binds the inflated layout first and then
 * fills all four from styled attributes.
 */
package com.belsaro.ui.components

import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import com.belsaro.R
import com.belsaro.databinding.LoadingButtonBinding

class BelsaroStatusCard @JvmOverloads constructor(
    context: Context, attrs:
    AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val binding: LoadingButtonBinding
    public var onButtonClick: OnClickListener? = null
        set(value) {
            binding.button.setOnClickListener(value)
            field = value
        }

    /**
     * The initial ANALYSIS is stored without running the setter, so the views only change when the
     * constructor assigns state from the attributes.
     */
    public var state: CardState = CardState.ANALYSIS
        set(value) {
            @Suppress("NON_EXHAUSTIVE_WHEN")
            setBackgroundResource(
                when (value) {
                    CardState.ANALYSIS -> R.drawable.arg_status_card_analysis_background
                    CardState.SUCCESS -> R.drawable.arg_status_card_success_background
                    CardState.INSUFFICIENT_DATA -> R.drawable.arg_status_card_insufficient_data_background
                    CardState.TIMEOUT -> R.drawable.arg_status_card_timeout_background
                }
            )

            // ANALYSIS yields no drawable, so the icon keeps its previous image; below, it is
            // hidden and the progress bar is shown instead.
            @Suppress("NON_EXHAUSTIVE_WHEN")
            when (value) {
                CardState.ANALYSIS ->
                    null
                CardState.SUCCESS ->
                    R.drawable.arg_ic_status_card_success
                CardState.INSUFFICIENT_DATA ->
                    R.drawable.arg_ic_status_card_insufficient_data
                CardState.TIMEOUT ->
                    R.drawable.arg_ic_status_card_timeout
            }?.let {
                binding.icon.setImageDrawable(ResourcesCompat.getDrawable(binding.root.resources, it, null))
            }

            binding.icon.visibility = when (value) {
                CardState.SUCCESS, CardState.INSUFFICIENT_DATA, CardState.TIMEOUT -> VISIBLE
                else -> GONE
            }
            binding.progressBar.visibility = when (value) {
                CardState.ANALYSIS -> VISIBLE
                else -> GONE
            }
            field = value
        }

    public var title: SpannableString = SpannableString("")
        set(value) {
            binding.title.text = value
            field = value
        }

    /**
     * A null subtitle hides the view and clears its text, so the getter then returns an empty
     * string rather than null.
     */
    public var subtitle: String?
        get() = binding.subtitle.text.toString()
        set(value) {
            binding.subtitle.visibility = if (value != null) VISIBLE else GONE
            binding.subtitle.text = value ?: ""
        }

    public var buttonText: String
        get() = binding.button.text.toString()
        set(value) {
            binding.button.text = value
        }

    init {
        val view: View = View.inflate(context, R.layout.arg_status_card, this)
        binding = LoadingButtonBinding.bind(view)
        val a = context.obtainStyledAttributes(attrs, R.styleable.BelsaroStatusCard, defStyle, 0)
        // first throws if no CardState has the attribute's integer, so the attribute, or the
        // default 0 when it is absent, must match one.
        state = a.getInt(R.styleable.BelsaroStatusCard_arg_status_card_state, 0)
            .let { sort ->
                CardState.values().first { it.value == sort }
            }
        // A missing title or button text becomes an empty string, while a missing subtitle stays
        // null and hides the subtitle view.
        title = SpannableString(a.getString(R.styleable.BelsaroStatusCard_arg_status_card_title).orEmpty())
        subtitle = a.getString(R.styleable.BelsaroStatusCard_arg_status_card_subtitle)
        buttonText = a.getString(R.styleable.BelsaroStatusCard_arg_status_card_button_text).orEmpty()
        a.recycle()
    }
}
