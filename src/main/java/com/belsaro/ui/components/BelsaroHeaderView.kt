/*
 * Shows a title with an optional subtitle in one of two text views, inflated from a layout into
 * this ConstraintLayout. The init block reads three XML attributes and assigns them through the
 * property setters, which write into the bound views and recompute which subtitle view is hidden.
 */
package com.belsaro.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.belsaro.R
import com.belsaro.common.extensions.setHidden
import com.belsaro.databinding.HeaderViewBinding
import kotlin.jvm.JvmOverloads

/**
 * HeaderView in Belsaro presents title and optional subtitle which can be bigger or smaller
 */

class BelsaroHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Declared before init, so the setters that init calls find the views already bound.
     */
    private val binding: HeaderViewBinding = HeaderViewBinding.bind(View.inflate(context, R.layout.arg_header_view, this))

    var title: String = ""
        set(value) {
            field = value
            binding.titleText.text = value
        }
    var subtitle: String? = null
        set(value) {
            field = value
            // Both subtitle views always receive the text, so a later change to subtitleSmaller
            // only has to switch visibility.
            binding.subtitleText.text = value
            binding.subtitleMediumText.text = value
            updateSubtitleVisibility()
        }
    var subtitleSmaller: Boolean = false
        set(value) {
            field = value
            updateSubtitleVisibility()
        }

    init {
        val t = context.obtainStyledAttributes(attrs, R.styleable.BelsaroHeaderView, defStyleAttr, 0)

        val titleAttr: String = t.getString(R.styleable.BelsaroHeaderView_arg_header_title) ?: ""
        val subtitleAttr: String? = t.getString(R.styleable.BelsaroHeaderView_arg_header_subtitle)
        val fontSmallerAttr: Boolean = t.getBoolean(R.styleable.BelsaroHeaderView_arg_header_subtitle_smaller, false)

        t.recycle()

        title = titleAttr
        subtitle = subtitleAttr
        subtitleSmaller = fontSmallerAttr
    }

    /**
     * With a subtitle, subtitleSmaller true hides subtitleText and leaves subtitleMediumText
     * unhidden, and false does the reverse; a null subtitle hides both.
     */
    private fun updateSubtitleVisibility() {
        setHidden(binding.subtitleText, subtitle == null || subtitleSmaller)

        setHidden(binding.subtitleMediumText, subtitle == null || !subtitleSmaller)
    }
}
