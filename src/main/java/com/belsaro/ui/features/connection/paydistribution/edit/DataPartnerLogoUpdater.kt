/*
 * Loads a data partner's logo into the fragment's link item logo view. It passes the partner's
 * logo URL and name to ImageUtils.loadAvatar with the last two arguments null, and reads the
 * fragment's binding at call time.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import com.belsaro.ui.global.models.DataPartnerAccount
import com.belsaro.ui.utils.ImageUtils

/** Loads data partner logos into [BelsaroLinkItemLogo]. */
internal class DataPartnerLogoUpdater(
    private val fragment: PayDistributionEditFragment,
) : (DataPartnerAccount) -> Unit {

    override fun invoke(account: DataPartnerAccount) =
        ImageUtils.loadAvatar(
            fragment.binding.linkItemLogo,
            account.dataPartner.logoUrl,
            account.dataPartner.name,
            null,
            null
        )
}
