package com.belsaro.ui.features.connection.paydistribution.models

/*
 * Other names under which the pay distribution screens use these models.
 */

/** What changed on a bank account row: a new account or an updated one. */
typealias BankAccountChange = EntryChangeType

/** The change status of one allocation row. */
typealias AllocationStatus = EntryChangeType

/** The kind of pay distribution flow: addition, update, removal or payout settings. */
typealias DirectDepositType = PayDistributionEditType

/** The split state of a row in percent mode. */
internal val Percentage: PayDistributionIdleState
    get() = com.belsaro.ui.features.connection.paydistribution.models.PayDistributionIdleState.INSTANCE

/** The change badge of the row's account. */
val PayDistributionEditItem.accountChange: BankAccountChange?
    get() = badge

val PayDistributionEditItem.status: AllocationStatus?
    get() = badge

/** In amount mode the primary row takes the remainder. */
val PayDistributionEditItem.isRemainder: Boolean
    get() = isPrimary

val PayDistributionEditItem.account: com.belsaro.data.network.responses.SuggestedBankAllocation
    get() = allocation
