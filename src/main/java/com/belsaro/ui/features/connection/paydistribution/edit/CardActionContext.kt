/*
 * Holds a card's id and name together with the distribution state tied to an action.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import com.belsaro.ui.features.connection.paydistribution.PayDistributionState

data class CardActionContext(
    val id: String,
    val name: String,
    val action: PayDistributionState
)
