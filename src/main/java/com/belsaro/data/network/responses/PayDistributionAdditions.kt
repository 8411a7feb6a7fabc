package com.belsaro.data.network.responses

/*
 * Names under which the pay distribution screens read the JSON models of an account's
 * `dds.suggested` object. They add no state; each one reads the JSON fields.
 */

/** One card allocation; the record shape the pay distribution view model keeps per card. */
typealias AllocationRecord = SuggestedCardAllocation

/** The amount or percent suggestion, read as one allocation group. */
typealias PayDistributionAllocation = SuggestedBankAllocations

// ── SuggestedPayDistribution ────────────────────────────────────────────────

val SuggestedPayDistributionMapping.amountAllocation: SuggestedBankAllocations?
    get() = suggestedAmountAllocations

val SuggestedPayDistributionMapping.percentAllocation: SuggestedBankAllocations?
    get() = suggestedPercentAllocations

/** Amount suggestion, or null when the suggestion offers no amount allocation. */
val SuggestedPayDistributionMapping.amount: SuggestedBankAllocations?
    get() = suggestedAmountAllocations

fun SuggestedPayDistributionMapping.amount(): SuggestedBankAllocations? = suggestedAmountAllocations

fun SuggestedPayDistributionMapping.percent(): SuggestedBankAllocations? = suggestedPercentAllocations

/** The bank side: the amount suggestion, else the percent one. */
fun SuggestedPayDistributionMapping.bankAccounts(): SuggestedBankAllocations? = amountOrPercentAllocations()

val SuggestedPayDistributionMapping.bankAllocation: SuggestedBankAllocations?
    get() = amountOrPercentAllocations()

/** The amount or percent allocations, for callers that treat both alike. */
val SuggestedPayDistributionMapping.allocation: SuggestedBankAllocations?
    get() = amountOrPercentAllocations()

fun SuggestedPayDistributionMapping.cards(): SuggestedCardAllocations? = suggestedCardAllocations

val SuggestedPayDistributionMapping.cardAllocation: SuggestedCardAllocations?
    get() = suggestedCardAllocations

/** True when any suggested bank allocation cannot be edited. */
fun SuggestedPayDistributionMapping.hasLockedAllocations(): Boolean =
    amountOrPercentAllocations()?.allocations?.any { !it.valueDetails.canBeEdited } == true

// ── SuggestedBankAllocations ────────────────────────────────────────────────

val SuggestedBankAllocations.items: List<SuggestedBankAllocation>
    get() = allocations

val SuggestedBankAllocations.accounts: List<SuggestedBankAllocation>
    get() = allocations

val SuggestedBankAllocations.entireAllocation: EntireAllocationDetails?
    get() = entireAllocationDetails

/**
 * True when the suggestion changes the current distribution: an account is new, must be removed,
 * or has a value that differs from the original one.
 */
val SuggestedBankAllocations.hasChanges: Boolean
    get() = allocations.any {
        it.displayDetails.isNew || it.displayDetails.isModified || it.removalDetails.mustBeRemoved
    }

/** The settings of a bank allocation group are read from the group itself. */
fun SuggestedBankAllocations.settings(): SuggestedBankAllocations = this

/** Locked when no allocation of the group can be edited. */
fun SuggestedBankAllocations.isLocked(): Boolean = allocations.none { it.valueDetails.canBeEdited }

/** The currency code of the group's amounts, from its first allocation's units. */
fun SuggestedBankAllocations.currency(): String? = allocations.firstOrNull()?.displayDetails?.units

fun SuggestedBankAllocations.isPreferred(): Boolean? = isPreferred

fun SuggestedBankAllocations.maxCount(): Int = maxAllocations

/** A value whose scale gives the number of decimal places, e.g. "0.01". */
fun SuggestedBankAllocations.sampleValue(): String = precision

// ── SuggestedCardAllocations ────────────────────────────────────────────────

fun SuggestedCardAllocations.items(): List<SuggestedCardAllocation> = allocations

fun SuggestedCardAllocations.maxCount(): Int = maxAllocations

val SuggestedCardAllocations.cards: List<SuggestedCardAllocation>
    get() = allocations

val SuggestedCardAllocations.entireAllocation: EntireAllocationDetails?
    get() = entireAllocationDetails

// ── One allocation ──────────────────────────────────────────────────────────

val SuggestedBankAllocation.account: SuggestedAllocationDisplayDetails
    get() = displayDetails

val SuggestedBankAllocation.status: SuggestedAllocationDisplayDetails
    get() = displayDetails

val SuggestedBankAllocation.removal: SuggestedAllocationRemovalDetails
    get() = removalDetails

val SuggestedBankAllocation.settings: SuggestedAllocationValueDetails
    get() = valueDetails

/** A row whose value cannot be edited keeps its place when another row is restored. */
val SuggestedBankAllocation.isFixed: Boolean
    get() = !valueDetails.canBeEdited

fun SuggestedBankAllocation.hasRemovableFlag(): Boolean = removalDetails.canBeRemoved

fun SuggestedCardAllocation.getAccountId(): String = id

fun SuggestedCardAllocation.getRemovalDetails(): SuggestedAllocationRemovalDetails = removalDetails

val SuggestedCardAllocation.account: SuggestedAllocationDisplayDetails
    get() = displayDetails

val SuggestedCardAllocation.card: SuggestedAllocationDisplayDetails
    get() = displayDetails

val SuggestedCardAllocation.status: SuggestedAllocationRemovalDetails
    get() = removalDetails

fun SuggestedCardAllocation.status(): SuggestedAllocationRemovalDetails = removalDetails

val SuggestedCardAllocation.removal: SuggestedAllocationRemovalDetails
    get() = removalDetails

// ── Details ─────────────────────────────────────────────────────────────────

val SuggestedAllocationDisplayDetails.name: String?
    get() = destinationLabel

val SuggestedAllocationDisplayDetails.bankName: String?
    get() = destinationLabel

val SuggestedAllocationDisplayDetails.displayName: String?
    get() = destinationLabel

val SuggestedAllocationDisplayDetails.maskedNumber: String
    get() = destinationNumber

val SuggestedAllocationDisplayDetails.description: String?
    get() = method

val SuggestedAllocationDisplayDetails.currency: String?
    get() = units

/** The suggestion changed this allocation's value when it carries the original value's label. */
val SuggestedAllocationDisplayDetails.isModified: Boolean
    get() = originalValueLabel != null

val SuggestedAllocationRemovalDetails.isEditable: Boolean
    get() = canBeRemoved

val SuggestedAllocationRemovalDetails.canRemove: Boolean
    get() = canBeRemoved

/** Removal is locked when the allocation must be removed. */
val SuggestedAllocationRemovalDetails.isLocked: Boolean
    get() = mustBeRemoved

/** A removed allocation has its suggested change reverted. */
val SuggestedAllocationRemovalDetails.isReverted: Boolean
    get() = isRemoved

fun SuggestedAllocationRemovalDetails.isDisabled(): Boolean = isRemoved

val SuggestedAllocationValueDetails.isEditable: Boolean
    get() = canBeEdited

val SuggestedAllocationValueDetails.min: String
    get() = minValue

val SuggestedAllocationValueDetails.max: String
    get() = maxValue

/** The value a restored row starts from: the suggested value, else the minimum. */
val SuggestedAllocationValueDetails.defaultValue: String
    get() = value ?: minValue

/** An allocation already in the current distribution, not one the suggestion adds. */
val SuggestedAllocationDisplayDetails.isActive: Boolean
    get() = !isNew

/**
 * A removed row keeps its "to be removed" state when the suggestion itself removes the
 * allocation.
 */
val SuggestedAllocationRemovalDetails.isRestorable: Boolean
    get() = mustBeRemoved

val SuggestedAllocationRemovalDetails.isRemoval: Boolean
    get() = isRemoved

/** Whether the card side of a pay distribution failed: the JSON "cards_pd". */
val ErrorMapping.cardsPd: Boolean?
    get() = isCardsPd

fun AccountResponse.dds(): PayDistributionMapping? = dds

fun PayDistributionMapping.suggested(): SuggestedPayDistribution? = suggested

fun ListResponse.DataPartner.name(): String = name

fun ListResponse.DataPartner.displayName(): String = name
