/*
 * A list row that wraps one bank edit item.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import com.belsaro.ui.features.connection.paydistribution.models.PayDistributionEditItem

data class BankEntry(val value: PayDistributionEditItem) : EditState(0)
