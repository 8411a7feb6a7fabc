package com.belsaro.ui.features.connection.paydistribution.edit

import androidx.compose.runtime.Composable
import androidx.fragment.app.findFragment
import com.belsaro.databinding.ArgFragmentDataPartnerPaymentDistributionBankListBinding
import com.belsaro.ui.components.BelsaroButton
import com.belsaro.ui.components.bottomsheet.BottomSheetController
import com.belsaro.ui.features.connection.paydistribution.DistributionType
import com.belsaro.ui.features.connection.paydistribution.EditScreenTexts
import com.belsaro.ui.global.models.DataPartnerAccount
import com.belsaro.ui.global.models.Resource
import com.belsaro.ui.global.models.UiString

/*
 * Names under which the pay distribution edit screen uses the classes of this package.
 */

/** The activity-wide holder of the edit screen's bottom sheet states. */
internal typealias PayDistributionSheetViewModel = PayDistributionEditViewModel

/** Where a tracked PD action applies: a bank account or a card. */
typealias PdActionDestination = PaymentMethodType

/** A tracked PD action on a row. */
typealias PdAction = EditItemAction

/** A card row of the edit list. */
internal typealias CardEntryItem = CardEntry

/** A section title of the edit list. */
typealias SectionHeaderItem = SectionHeader

/** Rebuilds the list whenever the rows change. */
internal typealias AccountsUpdatedObserver = FragmentAdapterUpdater

/** Shows the screen's title and info. */
internal typealias HeaderObserver = BindTitleLambda

/** Enables the confirm button while no row is invalid. */
internal typealias DoneEnabledObserver = ButtonEnabledObserver

/** Shows the chosen allocation type on the allocation type button. */
internal typealias AllocationModeObserver = AllocationTypeButtonUpdater

/** The initial amount mode from the screen's arguments, or null when none was passed. */
typealias InitialAmountModeInitializer = IsAmountArgumentProvider

/** The back button is shown when the screen was opened from the allocation type selection. */
typealias BackButtonEnabledInitializer = IsFromTypeSelectionLambda

/** Back leaves the edit screen. */
typealias BackPressHandler = PopBackStackAction

/** The sheet's type choices reported as allocation types. */
internal val AMOUNT_TYPE = DistributionType.AMOUNT
internal val PERCENT_TYPE = DistributionType.PERCENT

/** Shows the allocation type button only while the type can be changed. */
internal class AllocationTypeAvailabilityObserver(private val button: BelsaroButton) : (Boolean) -> Unit {
    override fun invoke(isFixed: Boolean) = ButtonVisibilityAction(button)(!isFixed)
}

/** Shows a loading confirm button while the submit is processed. */
internal class ProcessingObserver(private val fragment: PayDistributionEditFragment) : (Boolean) -> Unit {
    override fun invoke(isProcessing: Boolean) {
        fragment.binding.confirmButton.loading = isProcessing
    }
}

/** Shows the selected link item's logo; nothing to show while no item is selected. */
internal class LinkItemObserver(private val fragment: PayDistributionEditFragment) : (DataPartnerAccount?) -> Unit {
    override fun invoke(account: DataPartnerAccount?) {
        account?.let(DataPartnerLogoUpdater(fragment))
    }
}

/** Closing the progress interruption sheet returns to the edit screen, which is tracked again. */
internal class ProgressInterruptionDismissAction(private val fragment: PayDistributionEditFragment) : () -> Unit {
    override fun invoke() = fragment.trackScreen()
}

/** Tracks the card restore sheet when it is shown. */
internal class DdsCardRestoreDismissAction(
    private val ddsCardRestoreSheetState: DdsCardRestoreSheetState,
) : () -> Unit {
    override fun invoke() = TrackBottomSheetReference(ddsCardRestoreSheetState)()
}

/** The sheets of the edit screen, composed into its compose view. */
@Composable
internal fun BindingEditContentView(
    binding: ArgFragmentDataPartnerPaymentDistributionBankListBinding,
    sheetStates: PayDistributionSheetViewModel,
) {
    PayDistributionEditContent(binding.root.findFragment(), binding.root)
}

/** Opens the sheet; with hideKeyboard the keyboard is closed first. */
internal fun BottomSheetController.show(hideKeyboard: Boolean) = hideDueToKeyboard(hideKeyboard)

internal val EditScreenTexts.screenTitle: UiString
    get() = title

internal val EditScreenTexts.screenInfo: Resource?
    get() = info

// ── The app state as the edit screen reads it ──

/** The selected link item, with its account details. */
internal val com.belsaro.ui.global.AppState.selectedLinkItem: androidx.lifecycle.MutableLiveData<DataPartnerAccount?>
    get() = selectedItem

/** The selected link item; the edit screen opens only once one is selected. */
internal val com.belsaro.ui.global.AppState.linkItem: com.belsaro.data.network.responses.ListResponse.DataPartner
    get() = checkNotNull(selectedItem.value).dataPartner

/** The host's pay distribution config (dds_config), or null when there is none. */
internal fun com.belsaro.ui.global.AppState.payDistributionConfig(): String? = userTokenOrNull

/** The kind of pay distribution flow the user is in. */
internal var com.belsaro.ui.global.AppState.directDepositType: com.belsaro.ui.features.connection.paydistribution.models.DirectDepositType
    get() = distributionMode
    set(value) {
        distributionMode = value
    }

/** Submits the edited pay distribution and reloads the account. */
internal fun com.belsaro.ui.global.GlobalViewModel.submitPayDistribution(
    request: com.belsaro.data.network.requests.DdsSubmitRequest,
) = submitRequest(request)

// ── The validation message as the edit screen shows it ──

internal val com.belsaro.ui.utils.Trackable.content: Resource?
    get() = value

/** Set once the message has been reported, so it is tracked once. */
internal var com.belsaro.ui.utils.Trackable.hasBeenHandled: Boolean
    get() = dirty
    set(handled) {
        dirty = handled
    }

// ── The bank row binding as the rows read it ──

val com.belsaro.databinding.BankDivisionInputBinding.rootLayout: androidx.constraintlayout.widget.ConstraintLayout
    get() = root

val com.belsaro.databinding.BankDivisionInputBinding.valueEditText: android.widget.EditText
    get() = textInput

val com.belsaro.databinding.BankDivisionInputBinding.valueInput: android.widget.EditText
    get() = textInput

val com.belsaro.databinding.BankDivisionInputBinding.bankTitleText: com.belsaro.ui.components.BelsaroTextView
    get() = bankTitle

val com.belsaro.databinding.BankDivisionInputBinding.restoreBankButton: com.belsaro.ui.components.BelsaroTextView
    get() = restoreButton

// ── What the list asks of the edit screen ──

/** A bank row's options button opens the row's actions sheet. */
internal fun EditCallback.onOptionClick(
    holder: PayDistributionViewHolder,
    item: com.belsaro.ui.features.connection.paydistribution.models.PayDistributionEditItem,
) = ActionsButtonBinder.onActionsClicked(holder, item, holder.binding.optionsButton)

/** The card removal sheet's state, under the name its button and tracking use. */
typealias PopularProvidersViewModel = DdsCardRemoveState
