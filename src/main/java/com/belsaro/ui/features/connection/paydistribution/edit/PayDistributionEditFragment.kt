/*
 * Runs the screen where a user edits how pay is split across bank accounts and cards, seeding the
 * fragment's PayDistributionViewModel from the session's suggested dds data before any view
 * exists. onCreate reads the selected link item and the account's suggestion, then derives the
 * allocation type and mode, currency, limits, decimal places, cards, starting accounts, direct
 * deposit type and header, and runs a first validation. onViewCreated then wires LiveData
 * observers, the recycler view, buttons, the navigation bar, a one-time layout check that may move
 * the info text, and a Compose view that hosts the sheets. Submitting validates again, builds a
 * DdsSubmitRequest.Update, hands it to the activity-scoped view model and navigates to the
 * connecting screen. The internal members at the end give rows and sheets access to the same view
 * models, binding and trackers.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import com.belsaro.ui.global.models.linkItem
import com.belsaro.ui.features.connection.paydistribution.models.*
import com.belsaro.clientName
import com.belsaro.analytics.legacyTracker
import com.belsaro.LinkSession
import com.belsaro.data.network.requests.DdsSubmitRequest
import com.belsaro.data.network.responses.*
import com.belsaro.ui.features.connection.paydistribution.PDViewModel
import com.belsaro.ui.features.connection.paydistribution.PayDistributionViewModel
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.doOnLayout
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.belsaro.ClientConfig
import com.belsaro.R
import com.belsaro.analytics.DdsAnalytics
import com.belsaro.analytics.PayDistributionAnalytics
import com.belsaro.analytics.events.DdsEvent
import com.belsaro.analytics.events.PayDistributionEvent
import com.belsaro.analytics.trackEvent
import com.belsaro.common.extensions.allTrue
import com.belsaro.common.extensions.boundingRect
import com.belsaro.common.extensions.dpToPx
import com.belsaro.common.extensions.hideKeyboard
import com.belsaro.common.extensions.setTextModel
import com.belsaro.data.network.requests.PayDistributionRequest
import com.belsaro.databinding.ArgFragmentDataPartnerPaymentDistributionBankListBinding
import com.belsaro.di.AppKoinComponent
import com.belsaro.ui.components.LinkItemIcon
import com.belsaro.ui.features.common.BaseFragment
import com.belsaro.ui.features.connection.connecting.DirectDepositConfig
import com.belsaro.ui.features.connection.connecting.PayoutSettingsConfig
import com.belsaro.ui.features.connection.paydistribution.AllocationMode
import com.belsaro.ui.features.connection.paydistribution.DecimalPlaces
import com.belsaro.ui.features.connection.paydistribution.edit.PayDistributionEditViewModel
import com.belsaro.ui.features.connection.paydistribution.PayDistributionHeader
import com.belsaro.ui.features.connection.paydistribution.models.AllocationStatus
import com.belsaro.ui.features.connection.paydistribution.models.DirectDepositType
import com.belsaro.ui.global.GlobalViewModel as ConnectionViewModel
import com.belsaro.ui.global.AppState as LinkItemSession
import com.belsaro.ui.global.models.DisplayText
import com.belsaro.ui.global.models.ResourceText
import com.belsaro.ui.navigateSafe
import com.belsaro.ui.utils.Trackable
import com.belsaro.ui.utils.NavigationButtonType
import com.belsaro.ui.utils.SafeGridLayoutManager
import com.belsaro.ui.utils.handleBackPress
import com.belsaro.ui.utils.viewBinding
import java.math.BigDecimal
import kotlin.math.abs
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel
import org.koin.core.component.inject

class PayDistributionEditFragment : BaseFragment(R.layout.arg_fragment_data_partner_payment_distribution_bank_list), AppKoinComponent, EditCallback {
    /**
     * Null means no explicit choice, and onCreate then falls back to whether the suggestion offers
     * an amount allocation.
     */
    private val initialAmountMode: Boolean? by lazy(InitialAmountModeInitializer(this))
    private val isBackButtonEnabled: Boolean by lazy(BackButtonEnabledInitializer(this))
    internal val binding by viewBinding(ArgFragmentDataPartnerPaymentDistributionBankListBinding::bind)

    /**
     * Activity-scoped, so the sheet states are shared with anything else in the same activity,
     * while viewModel below is scoped to this fragment.
     */
    internal val sheetStates: PayDistributionSheetViewModel by activityViewModel()
    internal val viewModel: PayDistributionViewModel by koinViewModel()
    private val connectionViewModel: ConnectionViewModel by activityViewModel()
    private val ddsAnalytics: DdsAnalytics by inject()
    private val pdAnalytics: PayDistributionAnalytics by inject()
    private val clientConfig: ClientConfig by inject()
    private val linkItemSession: LinkItemSession by inject()
    /**
     * Set to the binding's recycler view in onViewCreated so that helpers can reach the list.
     */
    internal var recyclerView: RecyclerView? = null

    /**
     * The recycler view takes whatever this holds when onViewCreated runs, and assigning it
     * afterwards does not reattach it to the list.
     */
    internal var adapter: PayDistributionEditAdapter? = null
    /**
     * Blocks a second submit and a second navigation while one is under way, and is reset in
     * onViewCreated so a recreated view can submit again.
     */
    private var isSubmitting = false
    /**
     * Mirrors whether a validation error is on screen; while it is true, revealAnimation leaves
     * the info text alone.
     */
    private var hasError = false
    /**
     * When true and the info text has not been relocated, revealAnimation fades the info text out
     * instead of in.
     */
    private var isCollapsible = false
    private var isInfoVisible = true
    /**
     * Set by the layout check in onViewCreated when the info text has been moved into the
     * scrolling content.
     */
    private var isInfoRelocated = false

    val hasBottomNavigation: Boolean
        get() = false

    /**
     * Both error calls throw IllegalStateException when the session has no selected link item name
     * or no suggested dds data, so the screen may only be opened after both are present.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel = viewModel
        val linkItemName = linkItemSession.selectedLinkItem.value?.linkItem?.name()
            ?: error("Link item name is required for `PayDistributionEditFragment`")
        val suggestedPd = linkItemSession.account.value?.dds()?.suggested()
            ?: error("Account's `dds.suggested` is required for `PayDistributionEditFragment`")

        val amountMode = initialAmountMode

        viewModel.apply {
            cachedSuggestedPd = suggestedPd

            // Distributions and accounts are cleared before being rebuilt, so a view model that is
            // reused does not keep rows from an earlier run.
            distributions.clear()
            shouldDisableDoneBasedOnLockedAllocations()
            isProcessing.value = false

            isDoneEnabled.value = true
            accounts.clear()
            // True only when the suggestion carries both bank accounts and cards.
            hasBanksAndCards = listOf(
                suggestedPd.bankAccounts() != null,
                suggestedPd.cards() != null
            ).allTrue()

            // An explicit initial mode wins; with no initial mode and a non-null amount allocation
            // this is true, and false otherwise.
            val isAmount = amountMode ?: (suggestedPd.amount() != null)

            // The when order makes "none" win whenever bank accounts are absent, even if an amount
            // exists; trackScreenView sends this string to analytics.
            allocationType = when {
                suggestedPd.bankAccounts() == null -> "none"
                isAmount -> "amount"
                else -> "percent"
            }

            // The final branch also covers a suggestion that has neither cards nor bank accounts.
            contextMessage = if (hasBanksAndCards) {
                "Cards and bank accounts"
            } else if (suggestedPd.cards() != null) {
                "Cards only"
            } else {
                "Bank accounts only"
            }

            // Submit starts disabled only when the suggestion has locked allocations,
            // shouldDisableDoneBasedOnLockedAllocations returns true, and the cached amount or
            // percent settings are locked.
            isSubmitDisabled.value = if (suggestedPd.hasLockedAllocations() && shouldDisableDoneBasedOnLockedAllocations()) {
                val cachedPd = cachedSuggestedPd
                cachedPd.amount()?.settings()?.isLocked() == true ||
                    cachedPd.percent()?.settings()?.isLocked() == true
            } else {
                false
            }

            // With a fixed allocation type, percent is picked only when the suggestion marks
            // percent as preferred; otherwise the choice follows isAmount.
            selectedAllocationMode.value = if (isAllocationTypeFixed.value == true) {
                if (suggestedPd.percent()?.isPreferred() == true) {
                    AllocationMode.PERCENT
                } else {
                    AllocationMode.AMOUNT
                }
            } else if (isAmount) {
                AllocationMode.AMOUNT
            } else {
                AllocationMode.PERCENT
            }

            // Currency comes from whichever allocation matches isAmount, and is null when that
            // allocation or its settings are missing.
            val allocation = if (isAmount) suggestedPd.amount() else suggestedPd.percent()
            currency = allocation?.settings()?.currency()

            updateCards = suggestedPd.cards() != null
            updateBanks = suggestedPd.bankAccounts() != null

            // A zero limit stands for a suggestion without bank accounts; cardLimit below follows
            // the same rule.
            bankLimit = suggestedPd.bankAccounts()?.maxCount() ?: 0

            // The number of decimal places is the BigDecimal scale of the sample value, and 2 is
            // used when there is no sample; percent uses the same rule.
            val amountDecimalPlaces = suggestedPd.amount()?.sampleValue()?.let {
                BigDecimal(it).scale()
            } ?: 2

            val percentDecimalPlaces = suggestedPd.percent()?.sampleValue()?.let {
                BigDecimal(it).scale()
            } ?: 2

            decimalPlaces = DecimalPlaces(amountDecimalPlaces, percentDecimalPlaces)

            cardLimit = suggestedPd.cards()?.maxCount() ?: 0
            // Cards are copied into a mutable list, so later edits to them do not touch the
            // suggestion's list.
            cards = suggestedPd.cards()?.items()?.toMutableList() ?: ArrayList()

            // Cards and starting accounts must be built before directDepositType, because the type
            // is chosen by inspecting accounts.
            setupCards()
            generateStartingAccountsList(suggestedPd)

            // Branch order matters: any cards means payout settings even if accounts were removed;
            // otherwise one removed account means removal, then one updated account means update,
            // and anything else is an addition.
            directDepositType = when {
                suggestedPd.cards() != null -> DirectDepositType.PAYOUT_SETTINGS
                accounts.any { it.isRemoved() } -> DirectDepositType.DIRECT_DEPOSIT_REMOVAL
                accounts.any { it.status == AllocationStatus.UPDATED } -> DirectDepositType.DIRECT_DEPOSIT_UPDATE
                else -> DirectDepositType.DIRECT_DEPOSIT_ADDITION
            }

            // Emitting Unit tells the accounts observer that the list has been rebuilt.
            accountsUpdated.value = Unit

            val displayName = connectionState.linkItem.displayName()

            // The payout-settings title takes no arguments, while the other titles are formatted
            // with the link item's display name.
            val title = when (directDepositType) {
                DirectDepositType.PAYOUT_SETTINGS ->
                    ResourceText(R.string.arg_dds_entire_allocation_cards_title, emptyList())
                DirectDepositType.DIRECT_DEPOSIT_UPDATE ->
                    ResourceText(R.string.arg_dds_settings_update_title, listOf(displayName))
                DirectDepositType.DIRECT_DEPOSIT_ADDITION ->
                    ResourceText(R.string.arg_dds_settings_title_settings, listOf(displayName))
                DirectDepositType.DIRECT_DEPOSIT_REMOVAL ->
                    ResourceText(R.string.arg_dds_settings_remove_title, listOf(displayName))
            }
            // Only payout settings shows a description, formatted with the link item name read at
            // the top of onCreate.
            val description = when (directDepositType) {
                DirectDepositType.PAYOUT_SETTINGS ->
                    ResourceText(R.string.arg_dds_entire_allocation_cards_info, listOf(linkItemName))
                else -> null
            }
            header.value = PayDistributionHeader(title, description)

            validate()
        }

        // Copied into the session so that other screens can read the choices made here.
        linkItemSession.directDepositType = viewModel.directDepositType
        linkItemSession.hasBanksAndCards = viewModel.hasBanksAndCards
    }

    override fun onResume() {
        super.onResume()
        // Hides a keyboard that may still be open from the previous screen or from before the app
        // went to the background.
        view?.hideKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Raises the view's z so that it draws above sibling views with a lower translation z.
        ViewCompat.setTranslationZ(view, 1f)
        handleBackPress(onBackPressed = BackPressHandler(this))
        isSubmitting = false
        // Tapping the background clears focus from any field inside the view, and the global focus
        // listener set up below then hides the keyboard.
        view.setOnClickListener {
            it.clearFocus()
        }

        viewModel.header.observe(viewLifecycleOwner, HeaderObserver(this))
        viewModel.accountsUpdated.observe(viewLifecycleOwner, AccountsUpdatedObserver(this))
        viewModel.isDoneEnabled.observe(viewLifecycleOwner, DoneEnabledObserver(this))
        viewModel.validationError.observe(viewLifecycleOwner) {
            updateErrorMessageDisplay(it)
        }

        // Item animations are turned off, and the divider decoration is added once to this freshly
        // bound list.
        binding.recyclerView.apply {
            layoutManager = SafeGridLayoutManager(context)
            adapter = this@PayDistributionEditFragment.adapter
            this@PayDistributionEditFragment.recyclerView = this
            itemAnimator = null
            invalidateItemDecorations()
            addItemDecoration(PayDistributionDividerDecoration(requireContext()))
        }

        trackScreenView()
        setupAllocationTypeButton()
        setupNavigationBar()
        setupConfirmButton()

        linkItemSession.selectedLinkItem.observe(viewLifecycleOwner, LinkItemObserver(this))

        val logoUrl = clientConfig.logoUrl()
        if (logoUrl != null) {
            binding.clientLogo.setLogo(LinkItemIcon(logoUrl, clientConfig.clientName()))
        } else {
            binding.clientLogo.setImageResource(R.drawable.arg_client_placeholder)
        }

        // Worked case: with the content bottom at 500 and the info top at 520, the gap is 20,
        // below 25, so the text moves; with the content bottom at 530 the lists overlap and it
        // moves as well.
        with(binding) {
            // Moves the info text into the scrolling content when it would overlap the list.
            bankSplitConstraintLayout.doOnLayout {
                isInfoRelocated = false

                val contentRect = scrollViewConstraintPD.boundingRect()
                val infoRect = textInfo.boundingRect()

                val spacing = abs(infoRect.top - contentRect.bottom)
                // The 20dp bottom padding is applied whether or not the text is moved.
                scrollViewConstraintPD.setPadding(0, 0, 0, 20.dpToPx)

                if (spacing < 25f || contentRect.bottom > infoRect.top) {
                    isInfoRelocated = true

                    // The text is detached from the root before being added to the scroll content,
                    // since a view can have only one parent.
                    bankSplitConstraintLayout.removeView(textInfo)
                    scrollViewConstraintPD.addView(textInfo)

                    // Once the text leaves the root, the scroll container is pinned to the top of
                    // the confirm button so that it fills the freed space.
                    val rootSet = ConstraintSet()
                    rootSet.clone(bankSplitConstraintLayout)
                    rootSet.clear(textInfo.id, ConstraintSet.BOTTOM)
                    rootSet.connect(
                        scrollContainer.id,
                        ConstraintSet.BOTTOM,
                        confirmButton.id,
                        ConstraintSet.TOP,
                    )
                    rootSet.applyTo(bankSplitConstraintLayout)

                    // Inside the scroll content the text sits 24dp below the recycler view, so it
                    // scrolls with the list.
                    val contentSet = ConstraintSet()
                    contentSet.clone(scrollViewConstraintPD)
                    contentSet.connect(
                        textInfo.id,
                        ConstraintSet.TOP,
                        recyclerView.id,
                        ConstraintSet.BOTTOM,
                        24.dpToPx,
                    )
                    contentSet.applyTo(scrollViewConstraintPD)
                }
            }
        }

        setupFocusChangeListener()
        // The composition is disposed when the view tree lifecycle is destroyed, so it lives with
        // this fragment's view rather than with the fragment.
        binding.composeView.apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            setContent {
                BindingEditContentView(binding, sheetStates)
            }
        }
    }

    /**
     * Sends two events: the current tracker gets both the context message and the allocation type,
     * and the legacy tracker gets the allocation type alone.
     */
    private fun trackScreenView() {
        val context = viewModel.contextMessage
        val allocationType = viewModel.allocationType
        ddsAnalytics.tracker.track(
            DdsEvent.DDS_MULTIPLE_ALLOCATIONS,
            mapOf(
                "context" to context,
                "allocationType" to allocationType,
            ),
        )
        ddsAnalytics.legacyTracker.trackEvent(
            "dds settings - opened",
            mapOf("allocationType" to allocationType),
        )
    }

    /**
     * Sheet availability is worked out from the cached suggestion on each tap; with only an amount
     * allocation, isBothTypesAvailable and isPercentAvailable are false and isAmountAvailable is
     * true.
     */
    private fun setupAllocationTypeButton() {
        val button = binding.allocationTypeButton
        button.setOnClickListener {
            val sheet = sheetStates.allocationTypeSheet
            val hasAmount = viewModel.cachedSuggestedPd.amount() != null
            val hasPercent = viewModel.cachedSuggestedPd.percent() != null
            sheet.isBothTypesAvailable.value = hasAmount && hasPercent
            sheet.isAmountAvailable.value = hasAmount
            sheet.isPercentAvailable.value = hasPercent
            sheet.show(false)
        }
        viewModel.isAllocationTypeFixed.observe(viewLifecycleOwner, AllocationTypeAvailabilityObserver(button))
        viewModel.allocationMode.observe(viewLifecycleOwner, AllocationModeObserver(button, this))
    }

    private fun setupConfirmButton() {
        binding.confirmButton.setOnClickListener {
            onSubmitClicked()
        }
        viewModel.isProcessing.observe(viewLifecycleOwner, ProcessingObserver(this))
        // The keyboard is hidden before the secondary action, so it does not stay over whatever
        // that action shows.
        binding.secondaryButton.setOnClickListener {
            view?.hideKeyboard()
            viewModel.onSecondaryAction()
        }
    }

    private fun setupNavigationBar() {
        val navigationBar = binding.navigationBar
        navigationBar.setupBorderDisplayOnScroll(binding.scrollContainer)
        // The button type comes from isBackButtonEnabled, and a tap on it goes through the same
        // back dispatch as a system back press.
        navigationBar.setNavigationButton(NavigationButtonType.of(isBackButtonEnabled)) {
            onBackClicked()
        }
    }

    /**
     * Relocated info text stays fully visible even on a collapsible layout, because it now scrolls
     * with the content.
     */
    private fun revealAnimation(duration: Long) {
        if (!hasError) {
            isInfoVisible = true

            if (isCollapsible && !isInfoRelocated) {
                isInfoVisible = false
            }

            val animator = ObjectAnimator.ofFloat(binding.textInfo, View.ALPHA, if (isInfoVisible) 1f else 0f)
            animator.duration = duration
            animator.startDelay = 0L
            animator.start()
        }
    }

    fun trackActionItemClicked(destination: PdActionDestination, action: PdAction) {
        pdAnalytics.tracker.track(
            PayDistributionEvent.PD_ACTION_ITEM_CLICKED,
            mapOf(
                "destination" to destination.raw,
                "action" to action.raw,
            ),
        )
    }

    /**
     * validate runs first so that validationError and isDoneEnabled are current; while invalid,
     * the error text currently shown is tracked as the error.
     */
    private fun onSubmitClicked() {
        viewModel.validate()
        val error = if (viewModel.validationError.value == null && viewModel.isDoneEnabled.value == true) {
            null
        } else {
            binding.errorText.text.toString()
        }
        pdAnalytics.tracker.track(
            PayDistributionEvent.PD_CONFIRM_CLICKED,
            mapOf("error" to error),
        )
        val isValid = viewModel.validationError.value == null && viewModel.isDoneEnabled.value == true
        // isSubmitting is never reset here, so repeated taps after a valid submit neither resubmit
        // nor navigate again.
        if (isValid && !isSubmitting) {
            isSubmitting = true
            val editViewModel = viewModel
            // A remainder allocation is sent as "remainder"; other values treat blank as "0" and
            // strip trailing zeros, so "12.50" becomes "12.5" and "100.00" becomes "100"; the !!
            // throws if allocationMode has no value.
            val allocations = editViewModel.collectAllocations().map { allocation ->
                val value = if (allocation.isRemainder) {
                    "remainder"
                } else {
                    BigDecimal(allocation.value.ifBlank { "0" }).stripTrailingZeros().toPlainString()
                }
                DdsSubmitRequest.BankAllocation(
                    allocation.account.id(),
                    editViewModel.allocationMode.value!!.encoded,
                    value,
                )
            }
            // Disabled cards are left out of the request.
            val cards = editViewModel.cards
                .filter { !it.status().isDisabled() }
                .map { DdsSubmitRequest.Card(it.id()) }
            val config = editViewModel.connectionState.payDistributionConfig()
                ?: error("PD config is required in PD edit view model")

            // Banks or cards are sent as null when the suggestion did not include them, so only
            // the present parts are submitted.
            val body = DdsSubmitRequest.Update(
                config,
                if (editViewModel.updateBanks) allocations else null,
                if (editViewModel.updateCards) cards else null,
            )
            // Submitted through the activity-scoped view model, so the request is not tied to this
            // fragment's lifetime once navigation replaces it.
            connectionViewModel.submitPayDistribution(PayDistributionRequest(body))

            // The connecting screen is told which flow it is finishing, based on the direct
            // deposit type chosen in onCreate.
            val connectingConfig = if (viewModel.directDepositType == DirectDepositType.PAYOUT_SETTINGS) {
                PayoutSettingsConfig
            } else {
                DirectDepositConfig
            }

            findNavController().navigateSafe(
                R.id.linkItemConnectingFragment,
                bundleOf("LinkItemConnectingConfig" to connectingConfig),
            )
        }
    }

    private fun onBackClicked() {
        // Goes through the dispatcher, so the same callbacks as a system back press run.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /**
     * A null event fades the error out and brings the confirm button back; a non-null event sets
     * the text, fades the error in and hides the confirm button.
     */
    private fun updateErrorMessageDisplay(errorEvent: Trackable?) {
        hasError = errorEvent != null

        if (errorEvent != null) {
            binding.errorText.apply {
                setTextModel(requireContext(), errorEvent.content)

                // hasBeenHandled makes the shown event be tracked once only, even when LiveData
                // delivers the same event again to a new observer.
                val isFirstShow = if (errorEvent.hasBeenHandled) {
                    false
                } else {
                    errorEvent.hasBeenHandled = true
                    true
                }
                if (isFirstShow) {
                    pdAnalytics.tracker.track(
                        PayDistributionEvent.PD_VALIDATION_ERROR_SHOWN,
                        mapOf(
                            "message" to text.toString(),
                            "type" to "screen",
                        ),
                    )
                }
            }
        }

        val errorAnimator = ObjectAnimator.ofFloat(binding.errorText, View.ALPHA, if (hasError) 1f else 0f)
        errorAnimator.duration = 250L
        errorAnimator.startDelay = 0L
        errorAnimator.start()

        revealAnimation(200L)

        val buttonAnimator = ObjectAnimator.ofFloat(binding.confirmButton, View.ALPHA, if (hasError) 0f else 1f)
        buttonAnimator.duration = 200L
        buttonAnimator.startDelay = 0L
        buttonAnimator.start()
    }

    /**
     * The listener is added now if the root is attached, and is added or removed on each later
     * attach or detach, because a view's tree observer can change between attachments.
     */
    private fun setupFocusChangeListener() {
        val listener = ViewTreeObserver.OnGlobalFocusChangeListener { _, newFocus ->
            if (newFocus !is EditText) {
                view?.hideKeyboard()
            }
        }
        val root = binding.root
        if (root.isAttachedToWindow) {
            root.viewTreeObserver.addOnGlobalFocusChangeListener(listener)
        }
        root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                v.viewTreeObserver.addOnGlobalFocusChangeListener(listener)
            }

            override fun onViewDetachedFromWindow(v: View) {
                v.viewTreeObserver.removeOnGlobalFocusChangeListener(listener)
            }
        })
    }

    // ── Names under which the rows, sheets and helpers of this screen reach it ──

    internal fun viewModel(): PayDistributionViewModel = viewModel

    internal fun binding(): ArgFragmentDataPartnerPaymentDistributionBankListBinding = binding

    /**
     * Returns the same instance as viewModel(); editViewModel below returns the activity-scoped
     * sheetStates, not this view model.
     */
    internal val payDistributionViewModel: PayDistributionViewModel
        get() = viewModel

    internal val editViewModel: PayDistributionSheetViewModel
        get() = sheetStates

    internal fun editState(): PayDistributionSheetViewModel = sheetStates

    /** The view model the allocation type sheet reloads with the chosen type. */
    internal fun actionSheetHost(): PDViewModel = viewModel

    internal val analytics: PayDistributionAnalytics
        get() = pdAnalytics

    /**
     * Same tracker as analytics above.
     */
    internal val analyticsManager: PayDistributionAnalytics
        get() = pdAnalytics

    /**
     * Injected apart from linkItemSession, which onCreate and the submit path use.
     */
    internal val linkSession: LinkSession by inject()

    /** Back returns to the previous screen when there is one to return to. */
    internal val isBackEnabled: Boolean
        get() = isBackButtonEnabled

    /**
     * This and the three functions below only send an analytics event and change no screen state.
     */
    internal fun trackScreen() = trackScreenView()

    internal fun trackItemAction(destination: PdActionDestination, action: PdAction) =
        trackActionItemClicked(destination, action)

    internal fun onEditAction(destination: PdActionDestination, action: PdAction) =
        trackActionItemClicked(destination, action)

    internal fun performAction(destination: PdActionDestination, action: PdAction) =
        trackActionItemClicked(destination, action)

    /** A sheet action is tracked as the row action with the same raw name. */
    internal fun performAction(destination: PdActionDestination, action: EditAction) =
        trackActionItemClicked(destination, EditItemAction.values().first { it.raw == action.raw })

    /**
     * Runs the state through the same path as validation errors, so it gets the same once-only
     * tracking and animations.
     */
    internal fun handleState(state: Trackable) = updateErrorMessageDisplay(state)
}
