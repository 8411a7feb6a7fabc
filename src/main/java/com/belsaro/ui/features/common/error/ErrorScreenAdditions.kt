package com.belsaro.ui.features.common.error

import com.belsaro.ui.components.BelsaroLinkItemLogo
import com.belsaro.ui.components.LinkItemIcon

/**
 * Shows the item's logo (or its initials when it has no logo URL).
 */
internal fun BelsaroLinkItemLogo.bind(icon: LinkItemIcon) = setLogo(icon)
