package com.belsaro.ui.features.connection.paydistribution

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belsaro.R
import com.belsaro.data.network.responses.AllocationRecord
import com.belsaro.data.network.responses.PayDistributionAllocation
import com.belsaro.data.network.responses.SuggestedPayDistribution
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

/**
 * LiveData here is always written with setValue, so these methods must run on the main thread.
 */
internal class PayDistributionViewModel(private val appState: AppState) : ViewModel() {

    // ── LiveData ──────────────────────────────────────────────────────────────

    val bankValueLiveData = MutableLiveData<Any?>()
    val refreshEvent = MutableLiveData<Unit>()
    val errorMessage = MutableLiveData<Trackable?>()
    val submitEnabled = MutableLiveData<Boolean>()
    val dataLoaded = MutableLiveData<Boolean>()

    // ── Composite state ───────────────────────────────────────────────────────

    val suggestedItems = ArrayList<PayDistributionEditItem>()

    private var allocations = listOf<AllocationRecord>()
    val itemsById = mutableMapOf<String, PayDistributionEditItem?>()
    /**
     * Must be assigned before loadData, hasSuggestedChanges or buildSuggestedItems run, or
     * lateinit access throws.
     */
    lateinit var cachedSuggestedPd: SuggestedPayDistribution
    var lastValidationState: AmountScales? = null

    private val splitModeLive = MutableLiveData(DistributionType.AMOUNT)
    val splitModeState: LiveData<DistributionType> = splitModeLive

    @Suppress("RedundantVisibilityModifier")
    internal var distributionType = PayDistributionEditType.DIRECT_DEPOSIT_UPDATE

    private var isEnabled: Boolean = false
    private var isSplitEnabled: Boolean = false
    private var requiredCount: Int = 0
    var rowLimit: Int = 0
    private var percentLabel: String? = null
    private var selectedId: String = ""
    private var selectedName: String = ""
    private var isEditing: Boolean = false

    internal val isPercentEnabled = MutableLiveData(false)
    val isPercentEnabledState: LiveData<Boolean> = isPercentEnabled

    /**
     * A row counts as active unless it is removed.
     */
    private val PayDistributionEditItem.nonSecondary: Boolean get() = !isRemoved

    val nonFixedItems: List<PayDistributionEditItem>
        get() = suggestedItems.filter { it.nonSecondary }

    fun hasSuggestedChanges(): Boolean  =
        cachedSuggestedPd.amountAllocation?.hasChanges == true ||
                cachedSuggestedPd.percentAllocation?.hasChanges == true

    /**
     * Throws if splitModeState holds no value. It starts as AMOUNT.
     */
    fun isAmountMode() = splitModeState.value!! == DistributionType.AMOUNT

    // ── Suggested items ───────────────────────────────────────────────────────

    fun buildSuggestedItems(distribution: SuggestedPayDistribution) {
        // Rebuilds from scratch, so repeated calls never duplicate rows.
        suggestedItems.clear()

        // The current split mode picks the allocation. A null allocation yields no rows.
        val pdBase: PayDistributionAllocation? = if (isAmountMode()) distribution.amountAllocation else distribution.percentAllocation
        val sources = pdBase?.items.orEmpty()
        val activeCount = sources.count { !it.removalDetails.isRemoved }
        val items = sources
            .map { item ->
                val amountState: PayDistributionStateBase = if(isAmountMode()) Amount(item.displayDetails.currency?.let { Currency.getInstance(it).getSymbol(Locale.getDefault()) }
                    ?: "") else PayDistributionIdleState
                // The label is shown only when a single active row takes the whole remainder
                val remainingLabel = if (isAmountMode()) {
                    if (activeCount == 1 && item.valueDetails.isRemainder) percentLabel else null
                } else {
                    // Percent mode shows the label only for a single active row worth exactly 100.
                    // compareTo ignores scale, so "100.00" matches too.
                    if (activeCount == 1 && item.valueDetails.value?.let { BigDecimal(it).compareTo(
                            BigDecimal.valueOf(100)
                        ) } == 0) percentLabel else null
                }
                // Missing or unparsable values become "0". Trailing zeros are dropped, so "25.50"
                // shows as "25.5" and "100" stays "100".
                PayDistributionEditItem(
                    name = item.displayDetails.name.orEmpty(),
                    value = (item.valueDetails.value?.toBigDecimalOrNull() ?: BigDecimal.ZERO).stripTrailingZeros().toPlainString(),
                    sourceItem = item,
                    changeType = if (item.displayDetails.isModified && item.removalDetails.isReverted != true) {
                        // Only modified, non-reverted rows get a change type. An isNew of null or
                        // false counts as UPDATED.
                        if (item.displayDetails.isNew == true) EntryChangeType.NEW else EntryChangeType.UPDATED
                    } else null,
                    isEditable = item.valueDetails.isEditable,
                    isPrimary = if (isAmountMode()) item.valueDetails.isRemainder else false,
                    isRemoved = item.removalDetails.isRemoved,
                    isSecondary = false,
                    pillLabel = amountState,
                    remainingLabel = remainingLabel,
                    hasChanges = hasSuggestedChanges()
                )
            }
        suggestedItems.addAll(items)
    }

    // ── Bank distribution items ───────────────────────────────────────────────

    fun buildAllocationItems() {
        val activeCount = allocations
            .map { it.status.isRemoved }
            .count { !it }
        // Setup is required while fewer accounts are active than requiredCount. With requiredCount
        // 0 it never is.
        val setupRequired = activeCount < requiredCount
        val items = allocations
            .map { item ->
                CardItem(
                    id = item.id,
                    name = listOfNotNull(item.account.bankName, item.account.maskedNumber.replace("*", "\uff65"))
                        .joinToString(" "),
                    isClient = item.account.isClient,
                    isNew = item.account.isNew,
                    attribute = if (item.status.isRemoved) {
                        Resource(R.string.arg_dds_settings_removed, emptyList())
                    } else {
                        item.account.description?.let { Text(it) } ?: Resource(R.string.arg_blank, emptyList())
                    },
                    textColorRes = if (item.status.isRemoved) R.color.arg_colorGrayTransparent50 else R.color.arg_colorBlack,
                    optionButtonAction = if (item.status.isRemoved) {
                        // Removed accounts offer setup only while setup is required. Active
                        // accounts offer the overview only when editable.
                        if (setupRequired) PayDistributionSetup else null
                    } else {
                        if (item.status.isEditable) PayDistributionOverview  else null
                    }
                )

            }

        // Reads allocations, so allocations must be set first, as loadData does.
        distributionItems = items
    }

    // ── Submit state ──────────────────────────────────────────────────────────

    var distributionItems: List<CardItem> = emptyList()

    fun refreshSubmitState() {
        refreshEvent.setValue( Unit)
        // Submit is enabled only when the suggestion carries no amount or percent changes.
        submitEnabled.setValue( !hasSuggestedChanges())
    }

    fun loadData() {
        // Row building reads the split mode, so the mode must be set before loading.
        buildSuggestedItems(cachedSuggestedPd)
        // A missing bankAccounts section gives an empty allocation list.
        allocations = cachedSuggestedPd.bankAccounts?.allocations?.toMutableList() ?: ArrayList()

        buildAllocationItems()
        updateErrorMessage()

        // Cleared after the rebuild, so no per-id entries survive a reload.
        itemsById.clear()

        // Submit stays disabled right after loading
        hasSuggestedChanges()
        submitEnabled.setValue( false)
        dataLoaded.setValue( true)
        refreshEvent.setValue( Unit)
    }

    fun updateNoInvalidRows() {
        // True only when no active row has a validation error
        val hasValidRow = nonFixedItems.any {
                    it.validationError != null
        }
        // dataLoaded ends false when any active row has a validation error.
        dataLoaded.setValue(!hasValidRow)
    }

    fun updateErrorMessage() {
        // No message is produced unless split is enabled.
        val error: PayDistributionLoadStateBase? = if (isSplitEnabled) {
            if (isAmountMode()) {
                // Amount mode needs at least one active remainder row. With none, the
                // remainder-required message is shown.
                val sum = nonFixedItems
                    .filter { it.isPrimary }

                if(sum.isEmpty()) PayDistributionSuccessState else null
            } else {
                // Percent mode compares the active total with 100. For example, 60 + 30 gives -1
                // (under 100), 60 + 50 gives 1 (over 100), and exactly 100 gives no message.
                val sum = nonFixedItems
                    .fold(BigDecimal.valueOf(0)) { acc, x -> acc.add(BigDecimal(x.value)) }.compareTo(BigDecimal.valueOf(100))
                when(sum) {
                    1 -> PayDistributionLoadingState
                    0 -> null
                    -1 -> PayDistributionErrorState
                    else -> null
                }
            }
        } else null
        // These load states act only as keys for the three error messages.
        val res = when(error) {
            PayDistributionSuccessState -> Resource(R.string.arg_dds_settings_error_remainder_required, emptyList())
            PayDistributionErrorState -> Resource(R.string.arg_dds_settings_error_under_100_percent, emptyList())
            PayDistributionLoadingState -> Resource(R.string.arg_dds_settings_error_over_100_percent, emptyList())
            else -> null
        }
        val trackable = res?.let { Trackable(it) }
        // A null value clears any earlier message.
        errorMessage.setValue( trackable)
    }

}
