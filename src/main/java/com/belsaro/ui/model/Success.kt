/*
 * Successful account status, optionally carrying a pay distribution special case.
 */
package com.belsaro.ui.model

import com.belsaro.ui.features.connection.paydistribution.models.PayDistributionActionBase

data class Success(
    val specialCase: PayDistributionActionBase?
) : AccountStatus()
