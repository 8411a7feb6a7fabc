/*
 * Applied to a link-item logo view, it sets the content description and a square size, then loads
 * the avatar with rounded corners.
 */
package com.belsaro.ui.components

import androidx.appcompat.widget.AppCompatImageView
import com.belsaro.ui.utils.loadAvatar

class LinkItemLogoInitializer(
    private val contentDescription: String,
    private val style: LinkItemIcon,
    private val cornerRadius: Float,
    private val size: Int
) :
    Function1<BelsaroLinkItemLogo, Unit> {
    override fun invoke(linkItemLogo: BelsaroLinkItemLogo) {
        // The cast throws if the logo is not an AppCompatImageView; reassigning layoutParams
        // applies the new size.
        val logo = linkItemLogo as AppCompatImageView
        logo.contentDescription = contentDescription
        val layoutParams = logo.layoutParams
        layoutParams.width = size
        layoutParams.height = size
        logo.layoutParams = layoutParams
        logo.loadAvatar(style.logoUrl, style.name, cornerRadius)
    }
}
