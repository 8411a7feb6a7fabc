/*
 * Inflates the account card layout into this ConstraintLayout and exposes title, subtitle, state
 * and loading as properties whose setters write straight into the bound views. The init block
 * reads the XML attributes once and routes each one through those setters, so markup and code
 * configure the card the same way. State is applied before subtitle, and the state setter is what
 * colors the subtitle text. The logo is handed on to the bound logo view.
 */
package com.belsaro.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.belsaro.R
import com.belsaro.databinding.LinkDetailsBinding

class BelsaroAccountCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = LinkDetailsBinding.bind(inflate(context, R.layout.arg_account_card, this))

    var title: String = ""
        set(value) {
            binding.title.text = value
            field = value
        }

    /**
     * The getter reads back from the view, so it never returns null: after subtitle = null the
     * view is GONE with empty text and the getter yields an empty string.
     */
    var subtitle: String?
        get() = binding.subtitle.text.toString()
        set(value) {
            binding.subtitle.visibility = if (value != null) View.VISIBLE else View.GONE
            binding.subtitle.text = value.orEmpty()
        }

    var state: AccountItemState = AccountItemState.NORMAL
        set(value) {
            field = value

            // Picks a background tint and a text color for each state, and the second color is
            // applied to the subtitle, not the title; e.g. RECONNECT gives an arg_colorYellow10
            // background with arg_colorOrange60 subtitle text.
            val (backgroundColorRes, titleColorRes) = when (value) {
                AccountItemState.NORMAL -> R.color.arg_misty10 to R.color.arg_misty60
                AccountItemState.ACTION -> R.color.arg_colorRed10 to R.color.arg_colorRed60
                AccountItemState.RECONNECT -> R.color.arg_colorYellow10 to R.color.arg_colorOrange60
            }

            // The drawable is loaded again on every state change and tinted before it becomes the
            // root background; a null drawable leaves the root with no background.
            val background = ContextCompat.getDrawable(context, R.drawable.arg_account_card_background)
            background?.let { DrawableCompat.setTint(it, ContextCompat.getColor(context, backgroundColorRes)) }

            binding.root.background = background
            binding.subtitle.setTextColor(ContextCompat.getColor(context, titleColorRes))
        }

    var showLoading: Boolean
        get() = binding.loading.visibility == View.VISIBLE
        set(value) {
            binding.loading.visibility = if (value) View.VISIBLE else View.GONE
            // The spinner and the details icon are kept mutually exclusive, so showLoading = true
            // hides the icon.
            binding.detailsIcon.visibility = if (!value) View.VISIBLE else View.GONE
        }

    init {
        val styledAttributes = context.obtainStyledAttributes(
            attrs,
            R.styleable.BelsaroAccountCard,
            defStyleAttr,
            0
        )

        // The XML enum index is matched against each AccountItemState.value, and an index with no
        // matching entry makes first throw. Property initializers do not run setters, so these
        // assignments are what first style the views.
        state = styledAttributes
            .getInt(R.styleable.BelsaroAccountCard_arg_account_card_state, 0)
            .let { arrayIndex -> AccountItemState.values().first { it.value == arrayIndex } }

        title = styledAttributes.getString(R.styleable.BelsaroAccountCard_arg_account_card_title).orEmpty()

        subtitle = styledAttributes.getString(R.styleable.BelsaroAccountCard_arg_account_card_subtitle)

        showLoading = styledAttributes.getBoolean(R.styleable.BelsaroAccountCard_arg_account_card_show_loading, false)

        styledAttributes.recycle()
    }

    fun setLogo(logo: LinkItemIcon) = binding.logo.setLogo(logo)
}
