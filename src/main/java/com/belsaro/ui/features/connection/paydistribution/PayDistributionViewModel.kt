/*
 * Holds the editable state of a pay distribution suggestion: bank rows built from the amount or
 * percent allocation picked by the split mode, and card rows built from the suggested card
 * allocations. cachedSuggestedPd must be set before loadData runs. loadData rebuilds both lists,
 * recomputes the screen error, clears per-row errors and posts the load and refresh events.
 * validate checks each active row, then updates the Done flag and the screen error. The alias
 * properties expose the same backing fields under other names, so a write through either name
 * changes the same state. Removed rows stay in suggestedItems but are left out of validation,
 * totals and submission.
 */
package com.belsaro.ui.features.connection.paydistribution

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belsaro.R
import com.belsaro.data.network.responses.AllocationRecord
import com.belsaro.data.network.responses.PayDistributionAllocation
import com.belsaro.data.network.responses.SuggestedPayDistribution
import com.belsaro.data.network.responses.*
import com.belsaro.ui.features.connection.paydistribution.models.Amount
import com.belsaro.ui.features.connection.paydistribution.models.EntryChangeType
import com.belsaro.ui.features.connection.paydistribution.models.PayDistributionEditItem
import com.belsaro.ui.features.connection.paydistribution.models.PayDistributionEditType
import com.belsaro.ui.features.connection.paydistribution.models.PayDistributionErrorState
import com.belsaro.ui.features.connection.paydistribution.models.PayDistributionIdleState
import com.belsaro.ui.features.connection.paydistribution.models.PayDistributionLoadStateBase
import com.belsaro.ui.features.connection.paydistribution.models.PayDistributionLoadingState
import com.belsaro.ui.features.connection.paydistribution.models.PayDistributionStateBase
import com.belsaro.ui.features.connection.paydistribution.models.PayDistributionSuccessState
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.models.Resource
import com.belsaro.ui.global.models.Text
import com.belsaro.ui.utils.Trackable
import java.math.BigDecimal
import java.util.Currency
import java.util.Locale

internal class PayDistributionViewModel(private val appState: AppState) : ViewModel() {

    // ── LiveData ──────────────────────────────────────────────────────────────

    val bankValueLiveData = MutableLiveData<Any?>()
    /**
     * Emits Unit whenever the rows should be redrawn; also exposed as accountsUpdated.
     */
    val refreshEvent = MutableLiveData<Unit>()
    /**
     * Screen-level split error chosen by updateErrorMessage, null when the split is valid or not
     * checked; read as validationError.
     */
    val errorMessage = MutableLiveData<Trackable?>()
    /**
     * loadData sets this false; refreshSubmitState sets it true only while the suggestion reports
     * no changes in either allocation.
     */
    val submitEnabled = MutableLiveData<Boolean>()
    /**
     * Exposed as isDoneEnabled: loadData sets it true, then updateNoInvalidRows sets it false
     * whenever an active row has a validation error.
     */
    val dataLoaded = MutableLiveData<Boolean>()

    // ── Composite state ───────────────────────────────────────────────────────

    val suggestedItems = ArrayList<PayDistributionEditItem>()

    /**
     * Card allocations being edited; loadData replaces it with a new mutable list of the
     * suggestion's card allocations, or an empty list.
     */
    var allocations = mutableListOf<AllocationRecord>()
    val itemsById = mutableMapOf<String, Resource?>()
    /**
     * Must be assigned before loadData, hasSuggestedChanges or
     * shouldDisableDoneBasedOnLockedAllocations runs, since reading it earlier throws
     * UninitializedPropertyAccessException; isAllocationTypeFixed checks isInitialized instead.
     */
    lateinit var cachedSuggestedPd: SuggestedPayDistribution
    var lastValidationState: AmountScales? = null

    /**
     * Starts at AMOUNT, so isAmountMode has a value from construction; the mode selects which
     * allocation the bank rows are built from.
     */
    internal val splitModeLive = MutableLiveData(DistributionType.AMOUNT)
    val splitModeState: LiveData<DistributionType> = splitModeLive

    @Suppress("RedundantVisibilityModifier")
    internal var distributionType = PayDistributionEditType.DIRECT_DEPOSIT_UPDATE

    private var isEnabled: Boolean = false
    private var isSplitEnabled: Boolean = false
    /**
     * Minimum number of active cards, set through cardLimit; buildAllocationItems compares the
     * active count against it.
     */
    private var requiredCount: Int = 0
    /**
     * Backing value for both bankLimit and maxLimit.
     */
    var rowLimit: Int = 0
    /**
     * Set by buildSuggestedItems from the chosen allocation; null when that allocation or its
     * entire-paycheck details are absent.
     */
    internal var percentLabel: String? = null
    private var selectedId: String = ""
    private var selectedName: String = ""
    private var isEditing: Boolean = false

    internal val isPercentEnabled = MutableLiveData(false)
    val isPercentEnabledState: LiveData<Boolean> = isPercentEnabled

    /**
     * A row counts as active when it is not removed; removed rows stay in suggestedItems so they
     * can still be listed.
     */
    private val PayDistributionEditItem.nonSecondary: Boolean get() = !isRemoved

    /**
     * Recomputed as a new filtered list on each read, so changes to row objects show up, but
     * adding to the result does not change suggestedItems.
     */
    val nonFixedItems: List<PayDistributionEditItem>
        get() = suggestedItems.filter { it.nonSecondary }

    /**
     * True when either the amount or the percent allocation reports changes; a missing allocation
     * or a null flag counts as no change.
     */
    fun hasSuggestedChanges(): Boolean  =
        cachedSuggestedPd.amountAllocation?.hasChanges == true ||
                cachedSuggestedPd.percentAllocation?.hasChanges == true

    /**
     * A null mode written through selectedAllocationMode makes the !! throw NullPointerException.
     */
    fun isAmountMode() = splitModeState.value!! == DistributionType.AMOUNT

    // ── Suggested items ───────────────────────────────────────────────────────

    fun buildSuggestedItems(distribution: SuggestedPayDistribution) {
        // Rows are rebuilt from scratch, so any row edits and validation errors held on the old
        // rows are dropped.
        suggestedItems.clear()

        // Only the allocation matching the current mode is used; if it is null, the row list ends
        // up empty and percentLabel becomes null.
        val pdBase: PayDistributionAllocation? = if (isAmountMode()) distribution.amountAllocation else distribution.percentAllocation
        val sources = pdBase?.items.orEmpty()
        // The entire-paycheck label of the chosen allocation, shown on a row that takes it all.
        percentLabel = pdBase?.entireAllocationDetails?.entireLabel
        // Removed items do not count; with two sources of which one is removed, activeCount is 1,
        // so the other row can still get the label.
        val activeCount = sources.count { !it.removalDetails.isRemoved }
        // In amount mode each row carries the currency symbol for its code in the default locale,
        // or an empty symbol when no currency is given; Currency.getInstance throws
        // IllegalArgumentException for an unknown code. Percent rows use the idle state.
        val items = sources
            .map { item ->
                val amountState: PayDistributionStateBase = if(isAmountMode()) Amount(item.displayDetails.currency?.let { Currency.getInstance(it).getSymbol(Locale.getDefault()) }
                    ?: "") else PayDistributionIdleState.INSTANCE
                // The label is shown only when a single active row takes the whole remainder
                val remainingLabel = if (isAmountMode()) {
                    // In amount mode only the remainder flag decides, so a single active remainder
                    // row gets the label whatever its value.
                    if (activeCount == 1 && item.valueDetails.isRemainder) percentLabel else null
                } else {
                    // In percent mode compareTo ignores scale, so 100.00 matches 100 while 99.5
                    // does not; a missing or unparsable value gets no label.
                    if (activeCount == 1 && item.valueDetails.value?.toBigDecimalOrNull()?.compareTo(
                            BigDecimal.valueOf(100)
                        ) == 0) percentLabel else null
                }
                // The value is normalized for display: 150.00 becomes 150, 12.50 becomes 12.5, and
                // a missing or unparsable value becomes 0.
                PayDistributionEditItem(
                    bankName = item.displayDetails.name.orEmpty(),
                    value = (item.valueDetails.value?.toBigDecimalOrNull() ?: BigDecimal.ZERO).stripTrailingZeros().toPlainString(),
                    allocation = item,
                    badge = if (item.displayDetails.isModified && item.removalDetails.isReverted != true) {
                        // A badge is shown only for modified items that are not reverted, and a
                        // null reverted flag counts as not reverted: NEW when isNew is true,
                        // otherwise UPDATED.
                        if (item.displayDetails.isNew == true) EntryChangeType.NEW else EntryChangeType.UPDATED
                    } else null,
                    isEditable = item.valueDetails.isEditable,
                    isPrimary = if (isAmountMode()) item.valueDetails.isRemainder else false,
                    isRemoved = item.removalDetails.isRemoved,
                    isRestored = false,
                    splitType = amountState,
                    entireLabel = remainingLabel,
                    isEntirePaycheck = pdBase?.isEntire == true
                )
            }
        suggestedItems.addAll(items)
    }

    // ── Bank distribution items ───────────────────────────────────────────────

    fun buildAllocationItems() {
        val activeCount = allocations
            .map { it.status.isRemoved }
            .count { !it }
        // Example: cardLimit 2 with one active card makes setupRequired true, so every removed
        // card offers the setup action.
        val setupRequired = activeCount < requiredCount
        // The card name joins the bank name (dropped when null) and the masked number, with each
        // '*' replaced by the escaped character, separated by a space.
        val items = allocations
            .map { item ->
                CardItem(
                    id = item.id,
                    name = listOfNotNull(item.account.bankName, item.account.maskedNumber.replace("*", "\uff65"))
                        .joinToString(" "),
                    isClient = item.account.isClient,
                    isNew = item.account.isNew,
                    attribute = if (item.status.isRemoved) {
                        // Removed cards show the removed text in a gray color, whatever their
                        // description.
                        Resource(R.string.arg_dds_settings_removed, emptyList())
                    } else {
                        // Active cards show their description, or the blank resource when there is
                        // none.
                        item.account.description?.let { Text(it) } ?: Resource(R.string.arg_blank, emptyList())
                    },
                    textColorRes = if (item.status.isRemoved) R.color.arg_colorGrayTransparent50 else R.color.arg_colorBlack,
                    optionButtonAction = if (item.status.isRemoved) {
                        // Removed cards get the setup action only while setup is required; active
                        // cards get the overview action only when editable; otherwise there is no
                        // option button.
                        if (setupRequired) PayDistributionSetup.INSTANCE else null
                    } else {
                        if (item.status.isEditable) PayDistributionOverview.INSTANCE  else null
                    }
                )

            }

        // Replaced in one assignment; a reader that already holds the old list keeps it.
        distributionItems = items
    }

    // ── Submit state ──────────────────────────────────────────────────────────

    var distributionItems: List<CardItem> = emptyList()

    /**
     * Sends a refresh first, then enables submit only while the suggestion reports no changes.
     */
    fun refreshSubmitState() {
        refreshEvent.setValue( Unit)
        submitEnabled.setValue( !hasSuggestedChanges())
    }

    /**
     * Order matters: suggested rows come first, then the card allocations, because
     * buildAllocationItems reads allocations and updateErrorMessage reads the new rows.
     */
    fun loadData() {
        buildSuggestedItems(cachedSuggestedPd)
        allocations = cachedSuggestedPd.suggestedCardAllocations?.allocations?.toMutableList() ?: ArrayList()

        buildAllocationItems()
        updateErrorMessage()

        // Per-allocation errors belong to the old rows, so they are cleared.
        itemsById.clear()

        // Submit stays disabled right after loading
        hasSuggestedChanges()
        submitEnabled.setValue( false)
        // Marks Done as enabled; a later validate can turn it off again.
        dataLoaded.setValue( true)
        // The refresh is sent last, so observers redraw with both lists and all flags already set.
        refreshEvent.setValue( Unit)
    }

    /**
     * Only active rows are checked, so an error left on a removed row does not disable Done.
     */
    fun updateNoInvalidRows() {
        // True only when no active row has a validation error
        val hasValidRow = nonFixedItems.any {
                    it.validationError != null
        }
        dataLoaded.setValue(!hasValidRow)
    }

    fun updateErrorMessage() {
        // The split is checked only while updateBanks is true; otherwise the posted error is
        // cleared.
        val error: PayDistributionLoadStateBase? = if (isSplitEnabled) {
            if (isAmountMode()) {
                // In amount mode, if no active row is the remainder row, the remainder-required
                // message is chosen.
                val sum = nonFixedItems
                    .filter { it.isPrimary }

                if(sum.isEmpty()) PayDistributionSuccessState.INSTANCE else null
            } else {
                // In percent mode the active values are summed and compared with 100: 60 + 30 = 90
                // gives -1 and the under-100 message, 70 + 40 = 110 gives 1 and the over-100
                // message, and exactly 100 gives no error.
                val sum = nonFixedItems
                    .fold(BigDecimal.valueOf(0)) { acc, x -> acc.add(BigDecimal(x.value)) }.compareTo(BigDecimal.valueOf(100))
                when(sum) {
                    1 -> PayDistributionLoadingState.INSTANCE
                    0 -> null
                    -1 -> PayDistributionErrorState.INSTANCE
                    else -> null
                }
            }
        } else null
        // Each state maps to one message resource; any other state, including null, clears the
        // message.
        val res = when(error) {
            PayDistributionSuccessState.INSTANCE -> Resource(R.string.arg_dds_settings_error_remainder_required, emptyList())
            PayDistributionErrorState.INSTANCE -> Resource(R.string.arg_dds_settings_error_under_100_percent, emptyList())
            PayDistributionLoadingState.INSTANCE -> Resource(R.string.arg_dds_settings_error_over_100_percent, emptyList())
            else -> null
        }
        // Each posted message is wrapped in a new Trackable.
        val trackable = res?.let { Trackable(it) }
        errorMessage.setValue( trackable)
    }


    // ── Names under which the edit screen and its rows use this view model ──

    /** Last validation error reported per allocation id; cleared on each load. */
    val distributions: MutableMap<String, Resource?>
        get() = itemsById

    /** The bank rows. */
    val accounts: ArrayList<PayDistributionEditItem>
        get() = suggestedItems

    /** The suggested card allocations, edited in place when a card is removed or restored. */
    var cards: MutableList<AllocationRecord>
        get() = allocations
        set(value) {
            allocations = value
        }

    val accountsUpdated: MutableLiveData<Unit>
        get() = refreshEvent

    /** Done is enabled while no active row has a validation error. */
    val isDoneEnabled: MutableLiveData<Boolean>
        get() = dataLoaded

    val validationError: LiveData<Trackable?>
        get() = errorMessage

    /**
     * A mode written here reaches the rows only when they are rebuilt, for example by loadData.
     */
    val selectedAllocationMode: MutableLiveData<DistributionType>
        get() = splitModeLive

    val allocationMode: LiveData<DistributionType>
        get() = splitModeState

    var directDepositType: PayDistributionEditType
        get() = distributionType
        set(value) {
            distributionType = value
        }

    /** Bank rows are validated as a split only while the banks are being updated. */
    var updateBanks: Boolean
        get() = isSplitEnabled
        set(value) {
            isSplitEnabled = value
        }

    var updateCards: Boolean = false

    var bankLimit: Int
        get() = rowLimit
        set(value) {
            rowLimit = value
        }

    /**
     * Read-only view of the same row limit that bankLimit sets.
     */
    val maxLimit: Int
        get() = rowLimit

    /** A removed card can be set up again only while fewer cards than this are active. */
    var cardLimit: Int
        get() = requiredCount
        set(value) {
            requiredCount = value
        }

    /**
     * Returned under both the decimalPlaces and the bankItemAllocationScales names.
     */
    var decimalPlaces: DecimalPlaces = DecimalPlaces(2, 2)

    val bankItemAllocationScales: AmountScales
        get() = decimalPlaces

    var hasBanksAndCards: Boolean = false
    var allocationType: String = ""
    var contextMessage: String = ""
    var currency: String? = null

    val isProcessing = MutableLiveData(false)
    val isSubmitDisabled = MutableLiveData(false)
    val header = MutableLiveData<PayDistributionHeader>()

    /** Fixed when the suggestion does not allow changing between amount and percent. */
    val isAllocationTypeFixed: LiveData<Boolean> = object : LiveData<Boolean>() {
        // Computed on every read: null until cachedSuggestedPd is set, then true when the
        // suggestion does not allow changing the allocation type.
        override fun getValue(): Boolean? =
            if (::cachedSuggestedPd.isInitialized) !cachedSuggestedPd.allowChangingAllocationType else null

        // Setting the computed value again when an observer becomes active dispatches it; nothing
        // is sent while it is null.
        override fun onActive() {
            value?.let { setValue(it) }
        }
    }

    val connectionState: AppState
        get() = appState

    /**
     * A separate JVM name is needed because the property getter already compiles to
     * getNonFixedItems.
     */
    @JvmName("nonFixedItemsFunction")
    fun getNonFixedItems(): List<PayDistributionEditItem> = nonFixedItems

    fun generateStartingAccountsList(distribution: SuggestedPayDistribution) = buildSuggestedItems(distribution)

    fun setupCards() = buildAllocationItems()

    /**
     * Rebuilds the card rows, so setup actions are recomputed against the current cardLimit and
     * card states.
     */
    fun updateMaxLimit() = buildAllocationItems()

    /**
     * Done is disabled for locked allocations only when no bank row can be edited, so the user has
     * nothing to change.
     */
    fun shouldDisableDoneBasedOnLockedAllocations(): Boolean =
        cachedSuggestedPd.hasLockedAllocations() && suggestedItems.none { it.isEditable }

    /** Checks every active row against its bounds, then refreshes the row and screen errors. */
    fun validate() {
        // Rows are validated first, so updateNoInvalidRows and updateErrorMessage see the new
        // errors.
        nonFixedItems.forEach { it.validateAllocation(isAmountMode()) }
        updateNoInvalidRows()
        updateErrorMessage()
    }

    /** Drops the edits and rebuilds the rows from the suggestion. */
    fun onSecondaryAction() {
        // loadData sets Done to true; the following validate recomputes it from the rebuilt rows.
        loadData()
        validate()
    }

    /** The active bank rows, in list order, for the submit request. */
    fun collectAllocations(): List<PayDistributionEditItem> = nonFixedItems
}
