/*
 * Shows one suggested link: its display name, a logo loaded through ImageLoader, and a hint logo
 * shown only when the item has a hint. setLinkItem fills the views and keeps the item so click
 * handlers can read it.
 */
package com.belsaro.ui.components

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.belsaro.R
import com.belsaro.common.extensions.setVisible
import com.belsaro.domain.usecase.search.LinkItem
import com.belsaro.ui.utils.ImageLoader

internal class BelsaroLinkSuggestionItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned only by setLinkItem, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var suggestedLinkItem: LinkItem

    init {
        inflate(context, R.layout.arg_link_suggestion_item, this)
    }

    fun setLinkItem(linkItem: LinkItem) {
        val nameTextView: BelsaroTextView = findViewById(R.id.linkItemName)
        nameTextView.text = linkItem.data.displayName

        val logoView: BelsaroLinkItemLogo = findViewById(R.id.linkItemLogo)
        ImageLoader.load(logoView, linkItem.data)

        val hintLogoViewGroup: Group = findViewById(R.id.hintLogoViewGroup)
        // The whole hint group is hidden when hint is null, so a hint logo left from an earlier
        // item is not shown.
        hintLogoViewGroup setVisible (linkItem.hint != null)

        linkItem.hint?.let { hint ->
            val hintLogoView: BelsaroLinkItemLogo = findViewById(R.id.hintLogo)
            hintLogoView.bind(HeaderViewModel(hint.imageUrl, hint.text))
        }

        suggestedLinkItem = linkItem
    }
}
