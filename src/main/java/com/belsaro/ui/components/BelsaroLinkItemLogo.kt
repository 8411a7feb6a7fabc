package com.belsaro.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.belsaro.ui.utils.loadAvatar

/**
 * Round logo of a link item: the logo image when the item has a URL, else the item's initials
 * (see loadAvatar).
 */
open class BelsaroLinkItemLogo @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    fun setLogo(icon: LinkItemIcon) {
        loadAvatar(icon.logoUrl, icon.name)
    }

    fun setLinkItemIcon(icon: LinkItemIcon) = setLogo(icon)

    /** Tags the view so UI tests find it by [testTag]. */
    fun setEnabledTestTag(testTag: String) {
        tag = testTag
    }

    /** Shows only [icon], as a square of [sizePx] with initials of [textSizePx]. */
    fun setOnlyElement(icon: LinkItemIcon, textSizePx: Float, sizePx: Int) {
        // The initials bitmap is drawn at the width of the layout params, so they must hold the size.
        layoutParams = (layoutParams ?: ViewGroup.LayoutParams(sizePx, sizePx)).also {
            it.width = sizePx
            it.height = sizePx
        }
        loadAvatar(icon.logoUrl, icon.name, textSize = textSizePx)
    }
}

/** The logo view that Compose's LinkItemLogo hosts. */
typealias LinkItemLogoView = BelsaroLinkItemLogo

/** Creates the view that Compose's LinkItemLogo hosts. */
object LinkItemLogoFactory : (Context) -> LinkItemLogoView {
    override fun invoke(context: Context): LinkItemLogoView = LinkItemLogoView(context)
}
