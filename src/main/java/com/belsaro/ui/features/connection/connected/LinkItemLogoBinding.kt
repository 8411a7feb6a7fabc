package com.belsaro.ui.features.connection.connected

import com.belsaro.data.network.responses.DataPartner
import com.belsaro.ui.components.BelsaroLinkItemLogo
import com.belsaro.ui.components.LinkItemIcon

/**
 * Shows the link item's logo, or its initials when it has none.
 */
internal fun BelsaroLinkItemLogo.bind(dataPartner: DataPartner) =
  setLogo(LinkItemIcon(dataPartner.logoUrl, dataPartner.name))
