/*
 * Invoked with an account, it loads the data partner's logo URL and name into the
 * entire-allocation fragment's linkItemLogo through ImageUtils.loadAvatar, with null for both
 * remaining arguments.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import com.belsaro.ui.global.models.DataPartnerAccount
import com.belsaro.ui.utils.ImageUtils

internal class EntireAllocLogoBinder(private val fragment: PayDistributionEntireAllocFragment) :
    (DataPartnerAccount) -> Unit {
    override fun invoke(account: DataPartnerAccount) = ImageUtils.loadAvatar(
        fragment.binding.linkItemLogo,
        account.dataPartner.logoUrl,
        account.dataPartner.name,
        null,
        null
    )
}
