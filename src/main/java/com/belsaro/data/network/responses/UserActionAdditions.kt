package com.belsaro.data.network.responses

/*
 * Names under which the user action and connecting screens read the JSON models. They add no
 * state; each one reads the JSON fields.
 */

/** The options the user picks one of. */
val SelectionUserActionData.options: List<SelectionUserActionValue>
    get() = values

/** The kind of selection (e.g. "MFA selection"), sent with the analytics events. */
val SelectionUserActionData.selectionType: String?
    get() = type

/** The error of the previous attempt, or null on the first one. */
fun NewPasswordUserActionData.errorMessage(): String? = errorMessage

/** The kind of user action the connection waits for. */
val UserAction.userActionType: UserActionType?
    get() = type

/** The data the user action screen shows (MfaUserActionData, SelectionUserActionData...). */
val UserAction.userActionData: AuthResponse?
    get() = data

/**
 * The suggested amount allocations; with [paycheckAllocation] (percent) also suggested, the user
 * picks the allocation type first (as the search's isPercentAndAmount does).
 */
val SuggestedPayDistributionMapping.paycardAllocation: SuggestedBankAllocations?
    get() = suggestedAmountAllocations

/** The suggested percent allocations. */
val SuggestedPayDistributionMapping.paycheckAllocation: SuggestedBankAllocations?
    get() = suggestedPercentAllocations

/** The suggested pay distribution moves the entire pay to one destination. */
val AccountResponse.isEntireAllocation: Boolean
    get() = hasSuggestedEntireAllocation()

/**
 * The pay distribution of the account can be reviewed on the entire allocation screen: its
 * suggestion is an entire allocation.
 */
fun AccountResponse.isDdsCompatible(): Boolean = hasSuggestedEntireAllocation()
