/*
 * Shows a review screen that sends an entire paycheck to one destination, in a card flow or a
 * bank-account flow chosen by the "isCard" argument. onCreate builds the chosen view model's UI
 * state from the account's suggested distribution. onViewCreated observes that state to bind text,
 * buttons and analytics. When the progress provider yields a snapshot, the screen opens in a
 * verifying mode: a logarithmic overlay fill and pulsing dots run until account verification
 * completes or the timeout fires. The card flow ends in a done state after a submit, while the
 * bank flow hands a built request to the activity-scoped view model and navigates to the
 * connecting screen.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import com.belsaro.analytics.eventLogger
import com.belsaro.analytics.logEvent
import com.belsaro.analytics.trackCompleted
import com.belsaro.analytics.tracker
import com.belsaro.ui.global.models.linkItem
import com.belsaro.clientName
import com.belsaro.data.network.responses.*
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.belsaro.LinkSession
import com.belsaro.R
import com.belsaro.analytics.AnalyticsDispatcher
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.analytics.events.ScreenEvent
import com.belsaro.analytics.events.UserActionEvent
import com.belsaro.analytics.trackEvent
import com.belsaro.common.extensions.dismissKeyboard
import com.belsaro.common.extensions.screenLocation
import com.belsaro.databinding.ArgFragmentPayDistributionEntireAllocBinding
import com.belsaro.di.AppKoinComponent
import com.belsaro.ui.components.LinkItemIcon
import com.belsaro.ui.features.common.AccountStatusWatcher
import com.belsaro.ui.features.common.BaseFragment
import com.belsaro.ui.features.connection.connecting.ConnectingSucceeded
import com.belsaro.ui.features.search.SearchViewModel
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.GlobalViewModel
import com.belsaro.ui.global.models.Resource
import com.belsaro.ui.slideNavigate
import com.belsaro.ui.utils.notifyMainActivity
import com.belsaro.ui.utils.showsFooterButton
import com.belsaro.ui.utils.viewBinding
import kotlin.math.log
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.get
import org.koin.core.component.inject

internal class PayDistributionEntireAllocFragment :
    BaseFragment(R.layout.arg_fragment_pay_distribution_entire_alloc), AppKoinComponent {

    private val binding by viewBinding(ArgFragmentPayDistributionEntireAllocBinding::bind)
    private val allocViewModel: EntireAllocViewModel by viewModel()
    private val v2ViewModel: CardEntireAllocViewModel by viewModel()
    private val globalViewModel: GlobalViewModel by activityViewModel()
    private val searchViewModel: SearchViewModel by activityViewModel()
    private val analytics by inject<AnalyticsDispatcher>()
    private val linkEventTracker by inject<LinkEventTracker>()
    private val linkSession by inject<LinkSession>()
    private val appStateViewModel by inject<AppState>()
    /**
     * Set to true only by showDoneState; from then on trackAllocationOpened reports completion
     * instead of the screen events.
     */
    private val lastNavigationLink = MutableStateFlow(false)
    /**
     * The status LiveData from this watcher ends the verification animation in verifying mode.
     */
    private val showDoneFlow by lazy { AccountStatusWatcher(appStateViewModel) }
    private val successHandler by lazy { HeaderTransition(binding) }
    /**
     * Yields a nullable snapshot; a non-null one switches onViewCreated into verifying mode and
     * supplies the starting fill weight and an optional content margin.
     */
    private val timeoutFlowFactory by lazy(EntireAllocProgressArgumentProvider(this))
    /**
     * Bundle.getBoolean returns false for a missing key, so without the argument the bank flow is
     * used.
     */
    private val isCardFlow by lazy { requireArguments().getBoolean("isCard") }
    /**
     * Only the bank flow's state sets this; in the card flow it stays false when it is logged.
     */
    private var showEdit = false
    private val successFeedback by lazy { SuccessFeedback(requireContext()) }
    /**
     * Holds either the logarithmic fill animator or, after verification, the width-settling
     * animator that replaces it.
     */
    private var amountAnimator: ValueAnimator? = null
    private var coefficientUpdater: ValueAnimator? = null
    private var successAnimationJob: Job? = null
    private var verificationFinished = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If no item is selected, the card view model's state is never set, so its observer in
        // onViewCreated does not run.
        if (isCardFlow) {
            val selectedItem = appStateViewModel.selectedItem.value
            if (selectedItem != null) {
                // error() throws IllegalStateException, so a missing suggestion, card allocation
                // or entire allocation fails fragment creation. first() below also throws on an
                // empty list.
                val suggested = appStateViewModel.account.value?.dds?.suggested
                    ?: error("Account's `dds.suggested` is required for `PayDistributionEntireAllocFragment`")
                val linkItem = selectedItem.linkItem
                v2ViewModel.suggestedPayDistribution = suggested
                val cardAllocation = suggested.cardAllocation ?: error("Card allocation data is required")
                val entireAlloc = cardAllocation.entireAllocation ?: error("Entire allocation details are required")
                val card = cardAllocation.cards.first()
                val partnerName = linkItem.name
                val entireLabel = entireAlloc.entireLabel
                val destinationLogo = card.card.destinationLabel ?: ""
                // Each asterisk of the masked number becomes the U+FF65 middle dot, e.g. "**1234"
                // becomes two dots followed by 1234.
                val lastFourFormatted = card.card.maskedNumber.replace("*", "\uff65")

                v2ViewModel.uiState.value = CardAllocUiState(
                    Resource(R.string.arg_dds_entire_allocation_cards_title, emptyList()),
                    Resource(R.string.arg_dds_entire_allocation_cards_info, listOf(partnerName)),
                    entireLabel,
                    Resource(R.string.arg_dds_action_confirm, emptyList()),
                    destinationLogo,
                    lastFourFormatted
                )
            }
        } else {
            val response = allocViewModel
            val config = appStateViewModel.config.response?.internal?.screens
            val suggested = appStateViewModel.account.value?.dds?.suggested
                ?: error("Account's `dds.suggested` is required for `PayDistributionEntireAllocFragment`")
            val timeoutSeconds = config?.depositSwitch?.timeoutSeconds
            // A configured 30 seconds gives 30,000 ms. Without a configured value the timeout is
            // 90,000 ms.
            response.timeoutMillis = if (timeoutSeconds != null) timeoutSeconds * SEC_TO_MS else 90000L
            response.suggestedPayDistribution = suggested

            val bankAllocation = suggested.bankAllocation ?: error("Bank allocation data is required")
            val entireAlloc = bankAllocation.entireAllocation ?: error("Entire allocation details are required")
            // The same non-null amount test also fills the state's isAmount flag at its end, so
            // the edit screen and analytics agree.
            response.allocationType = if (suggested.amount != null) "amount" else "percent"
            val account = bankAllocation.accounts.first()
            val destinationLogo = account.account.destinationLabel ?: ""
            val destinationNumber = account.account.maskedNumber.replace("*", "\uff65")
            response.uiState.value = EntireAllocUiState(
                Resource(R.string.arg_dds_entire_allocation_default_title, listOf(response.appState.config.clientName)),
                Resource(R.string.arg_dds_action_confirm, emptyList()),
                entireAlloc.entireLabel,
                destinationLogo,
                destinationNumber,
                entireAlloc.allowEditing,
                suggested.amount != null
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val avatarSize = resources.getDimension(R.dimen.arg_20dp) +
                resources.getDimension(R.dimen.arg_pd_entire_alloc_default_logo_size)
        // This offsets the avatar stack so it starts left of the screen's centre by its own size.
        // For example, with a 1080 px width and 140 px avatar size, the padding is 400 px.
        val padding = resources.displayMetrics.widthPixels / 2 - avatarSize
        binding.avatarStack.setPadding(padding.toInt(), 0, 0, 0)

        if (isCardFlow) {
            // Every emission rebinds the confirm button and logs the screen event again.
            v2ViewModel.uiState.observe(viewLifecycleOwner) {
                bindConfirmButton()
                successHandler.showTexts(it.titleText, it.infoText)
                binding.entirePaycheckEditableBox.isVisible = true
                binding.entirePaycheckEditableBoxBackground.isVisible = true
                binding.detailText.text = it.destinationText
                binding.statusText.text = it.destinationNumber
                trackAllocationOpened()
            }
        } else {
            // Every emission logs the screen event again, after showEdit is updated so the log
            // carries the current value.
            allocViewModel.uiState.observe(viewLifecycleOwner) { state ->
                showEdit = state.editable
                successHandler.showTexts(state.titleText, state.infoText)
                singleAccount(state)
                trackAllocationOpened()
            }
        }
        timeoutFlowFactory?.let { snapshot ->
            binding.verifyingChip.isVisible = true
            binding.verifyingChip.isCloseIconVisible = true
            // The chip's close icon is replaced by an indeterminate spinner that starts
            // immediately.
            binding.verifyingChip.closeIcon = CircularProgressDrawable(requireContext()).apply {
                strokeWidth = PROGRESS_STROKE_WIDTH
                start()
            }
            // Keep the content box pinned below the navigation bar where it was left
            val endTranslationY = snapshot.contentTopMargin
                ?: (binding.contentBox.screenLocation().y -
                        (binding.navigationBar.measuredHeight + binding.navigationBar.screenLocation().y))
            // This drops the bottom constraint and pins the content's top below the navigation bar
            // with the measured gap, so the content keeps its position when the header collapses.
            ConstraintSet().apply {
                clone(binding.innerLayout)
                clear(binding.contentBox.id, ConstraintSet.BOTTOM)
                connect(
                    binding.contentBox.id,
                    ConstraintSet.TOP,
                    binding.navigationBar.id,
                    ConstraintSet.BOTTOM,
                    endTranslationY
                )
                applyTo(binding.innerLayout)
            }
            successHandler.collapseHeader(false)
            startLogoAnimation(snapshot.progress)
            startPulseAnimation()
            // Whether or not verification arrives, the done state is shown once the bank view
            // model's timeoutMillis elapses. onDestroyView cancels this job.
            successAnimationJob = lifecycleScope.launch {
                delay(allocViewModel.timeoutMillis)
                showDoneState()
            }
            var statusHandled = false
            // A first emission that is not true is ignored, so a stale initial value is not taken
            // as a result. statusHandled makes the width settle run once.
            var isFirstUpdate = true
            showDoneFlow.statusLiveData(lifecycleScope).observe(viewLifecycleOwner) { verified ->
                if (isFirstUpdate) {
                    isFirstUpdate = false
                    if (verified != true) return@observe
                }
                if (verified == true && !statusHandled) {
                    statusHandled = true
                    verificationFinished = true
                    // The overlay grows from its current width to the full card width. The done
                    // state itself still comes from the timeout job.
                    startWidthAnimation(binding.overlay.width.toFloat())
                }
            }
        }

        // Clearing the selected item closes the screen through the back dispatcher.
        appStateViewModel.selectedItem.observe(viewLifecycleOwner) { item ->
            if (item == null) onCloseClick()
        }

        linkSession.getLogoUrl()?.let {
            binding.logo.setLogo(LinkItemIcon(it, linkSession.getName()))
        } ?: run {
            binding.logo.setImageResource(R.drawable.arg_client_placeholder)
        }

        bindCloseButton()
        bindFooterButton()

        binding.composeView.apply {
            // Composition is disposed with the view tree's lifecycle, so the header does not
            // outlive the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { EntireAllocHeader(successHandler) }
        }
    }

    override fun onResume() {
        super.onResume()
        // This hides any keyboard still open when the screen returns to the foreground.
        view?.dismissKeyboard()
    }

    /**
     * The animator listeners and the timeout job write to binding, so they are cancelled before the
     * view is destroyed.
     */
    override fun onDestroyView() {
        amountAnimator?.cancel()
        coefficientUpdater?.cancel()
        successAnimationJob?.cancel()
        super.onDestroyView()
    }

    private fun singleAccount(data: EntireAllocUiState) {
        binding.entirePaycheckEditableBox.isVisible = true
        binding.entirePaycheckEditableBoxBackground.isVisible = true
        binding.detailText.text = data.destinationText
        binding.statusText.text = data.destinationNumber
        binding.changeSettingsButton.isVisible = true
        val isAmount = data.isAmount
        // isAmount is captured at bind time, so the edit screen opens in the mode of the state
        // that was last observed.
        binding.changeSettingsButton.setOnClickListener { onEditClick(isAmount) }
        // In the bank flow the secondary button submits through onSubmitClick. The card flow binds
        // it to onConfirmClick instead.
        binding.secondaryButton.setOnClickListener { onSubmitClick() }
    }

    private fun bindConfirmButton() {
        binding.secondaryButton.setOnClickListener { onConfirmClick() }
    }

    private fun bindFooterButton() {
        // The footer button's visibility and label both come from the session.
        binding.tertiaryButton.isVisible = showsFooterButton(linkSession)
        binding.tertiaryButton.text = linkSession.getFooterButtonText()
        binding.tertiaryButton.setOnClickListener { onBackClick() }
    }

    private fun bindCloseButton() {
        binding.navigationBar.setCloseButtonClickListener { onCloseClick() }
    }

    private fun onEditClick(isAmount: Boolean) {
        // The edit screen receives the amount-or-percent mode and a fromTypeSelection flag set to
        // true.
        linkEventTracker.eventLogger.logEvent(UserActionEvent.ENTIRE_PAYCHECK_EDIT_CLICKED, emptyMap())
        findNavController().slideNavigate(
            R.id.payDistributionEditFragment,
            bundleOf(
                "isAmount" to isAmount,
                "fromTypeSelection" to true
            )
        )
    }

    private fun onSubmitClick() {
        // The request is stored on the activity-scoped view model before navigating, so it
        // outlives this fragment's view models.
        globalViewModel.setPendingRequest(allocViewModel.buildRequest())
        findNavController().slideNavigate(
            R.id.linkItemConnectingFragment,
            bundleOf("LinkItemConnectingConfig" to ConnectingSucceeded.INSTANCE)
        )
    }

    private fun onConfirmClick() {
        // Unlike verifying mode, the gap is always measured from the current screen positions when
        // the button is tapped.
        val endTranslationY = binding.contentBox.screenLocation().y -
                (binding.navigationBar.measuredHeight + binding.navigationBar.screenLocation().y)
        ConstraintSet().apply {
            clone(binding.innerLayout)
            clear(binding.contentBox.id, ConstraintSet.BOTTOM)
            connect(
                binding.contentBox.id,
                ConstraintSet.TOP,
                binding.navigationBar.id,
                ConstraintSet.BOTTOM,
                endTranslationY
            )
            applyTo(binding.innerLayout)
        }
        successHandler.collapseHeader(true)

        // showDoneState runs only after the suspending submit returns.
        lifecycleScope.launch {
            v2ViewModel.submit()
            showDoneState()
        }
    }

    private fun onBackClick() {
        searchViewModel.onBack()
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun onCloseClick() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun showDoneState() {
        // When this runs from the timeout job itself, cancelling that job does not stop the rest
        // of this non-suspending code.
        successAnimationJob?.cancel()
        lastNavigationLink.value = true
        // end(), unlike cancel(), moves the animators to their final values, so the overlay
        // reaches its final width before the done button appears.
        coefficientUpdater?.end()
        amountAnimator?.end()
        successFeedback.play()
        binding.secondaryButton.apply {
            text = linkSession.getDoneButtonText() ?: getString(R.string.arg_general_action_done)
            // After the done state, the button notifies the main activity instead of confirming
            // again.
            setOnClickListener { notifyMainActivity(this@PayDistributionEntireAllocFragment) }
        }
        // Because the flag is now set, this call reports completion rather than another
        // screen-opened event.
        trackAllocationOpened()
    }

    private fun trackAllocationOpened() {
        if (lastNavigationLink.value) {
            analytics.trackCompleted(true)
            return
        }

        // In the logged context, "Card" or "Bank account" follows isCardFlow, and the allocation
        // type comes from the matching view model.
        val context = if (isCardFlow) "Card" else "Bank account"
        val allocationType = if (isCardFlow) {
            v2ViewModel.allocationType
        } else {
            allocViewModel.allocationType
        }
        analytics.eventLogger.logEvent(
            ScreenEvent.DDS_SINGLE_ALLOCATION,
            mapOf(
                "context" to context,
                "allocationType" to allocationType,
                "showEdit" to showEdit
            )
        )
        trackEvent(
            analytics.tracker,
            "dds settings - opened",
            mapOf("allocationType" to allocationType)
        )
    }

    private fun startPulseAnimation() {
        // The coefficient is the shifted progress over one period. Each dot's alpha is coefficient
        // × 0.4 + 0.1. For example, dot 1 (delay 100) goes from 100/820 ≈ 0.12 (alpha ≈ 0.15) to
        // 920/820 ≈ 1.12 (alpha ≈ 0.55). Dot 3 (delay 340) peaks near 0.67.
        val calcCoefficient = { delay: Int, progress: Int -> (progress + delay) / PULSE_DURATION.toFloat() }
        coefficientUpdater = ValueAnimator.ofInt(0, PULSE_DURATION).apply {
            duration = PULSE_DURATION.toLong()
            // The animator repeats forever, so it stops only through showDoneState's end() or
            // onDestroyView's cancel().
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener { updateAnimationCoefficients(calcCoefficient, it) }
            start()
        }
    }

    /**
     * The staggered delays of 100, 220 and 340 make the three dots brighten out of step and drop
     * back on each repeat.
     */
    private fun updateAnimationCoefficients(calcCoefficient: (Int, Int) -> Float, animator: ValueAnimator) {
        val progress = animator.animatedValue as Int
        binding.loadingDot1.alpha = calcCoefficient(100, progress) * 0.4f + 0.1f
        binding.loadingDot2.alpha = calcCoefficient(220, progress) * 0.4f + 0.1f
        binding.loadingDot3.alpha = calcCoefficient(340, progress) * 0.4f + 0.1f
    }

    private fun startLogoAnimation(from: Float) {
        // The weight runs from the snapshot's progress to 3000 over the timeout. The overlay
        // reaches the full card width only when the weight reaches 3000.
        amountAnimator = ValueAnimator.ofFloat(from, 3000f).apply {
            this.duration = allocViewModel.timeoutMillis
            addUpdateListener { onAmountAnimationUpdate(it) }
            start()
        }
    }

    private fun onAmountAnimationUpdate(animator: ValueAnimator) {
        val weight = animator.animatedValue as Float
        // Logarithmic progress: fills quickly at first and slows down towards the end
        val progress = log(weight, 3000f)
        val newWidth = binding.topCard.width * progress
        binding.overlay.layoutParams.width = newWidth.toInt()
        binding.overlay.requestLayout()
    }

    private fun startWidthAnimation(from: Float) {
        // The logarithmic fill is cancelled first, so the two animators never both write the
        // overlay width.
        amountAnimator?.cancel()

        amountAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            this.duration = 1000
            addUpdateListener { onWidthAnimationUpdate(it, from) }
            start()
        }
    }

    private fun onWidthAnimationUpdate(animator: ValueAnimator, from: Float) {
        val settleWidth = binding.topCard.width - from
        val progress = animator.animatedValue as Float
        // This is a linear interpolation from the starting width to the card width over one
        // second. From 300 px on a 600 px card, progress 0.5 gives 450 px.
        val newWidth = progress * settleWidth + from
        binding.overlay.layoutParams.width = newWidth.toInt()
        binding.overlay.requestLayout()
    }

    /** The session, under the name the back handling reads it by. */
    internal val session: LinkSession
        get() = linkSession

    /** Tracks this screen as it is opened. */
    internal fun trackScreen() = trackAllocationOpened()

    private companion object {
        // One pulse period in milliseconds; it is also the animator's integer range and the
        // coefficient's divisor.
        const val PULSE_DURATION = 820
        // Stroke width of the verifying chip's spinner.
        const val PROGRESS_STROKE_WIDTH = 3f

        // Multiplier from the configured timeout in seconds to milliseconds.
        const val SEC_TO_MS = 1_000L
    }
}
