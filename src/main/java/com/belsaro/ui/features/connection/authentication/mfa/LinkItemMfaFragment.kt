/*
 * Drives the multi-factor code entry step of linking an item: it renders prompts from
 * MfaViewModel, submits the code and routes to the next screen. In onViewCreated the observers and
 * buttons are wired first, then populateMfaScreen asks MfaViewModel to build mfaState from the
 * link item, the account, the stored error and extra params held in the shared view models. The
 * strings resolved from that state fill the subtitle, hint and error text, and they make up the
 * analyticsData map that every click event reuses. Continue submits through the shared
 * ActionViewModel and navigates at once. Back while loading offers to stop progress instead of
 * closing.
 */
package com.belsaro.ui.features.connection.authentication.mfa

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.navigation.fragment.findNavController
import com.belsaro.Belsaro
import com.belsaro.R
import com.belsaro.analytics.events.ScreenEvents
import com.belsaro.analytics.events.TrackEvents
import com.belsaro.common.extensions.hideKeyboard
import com.belsaro.common.extensions.resolveText
import com.belsaro.common.extensions.showKeyboard
import com.belsaro.data.network.BelsaroApiService
import com.belsaro.data.network.responses.LinkItemResponse
import com.belsaro.databinding.LinkItemMfaBinding
import com.belsaro.di.BelsaroComponent
import com.belsaro.ui.components.ButtonType
import com.belsaro.ui.components.bottomsheet.ActionSheetViewModel
import com.belsaro.ui.components.bottomsheet.BottomSheetItem
import com.belsaro.ui.components.bottomsheet.ModalBottomSheet
import com.belsaro.ui.features.common.BaseFragment
import com.belsaro.ui.features.connection.authentication.login.getAppName
import com.belsaro.ui.features.connection.connecting.ConnectingConfig
import com.belsaro.ui.features.connection.paydistribution.payDistribution
import com.belsaro.ui.features.connection.paydistribution.review.PayDistributionReviewArgs
import com.belsaro.ui.global.ActionViewModel
import com.belsaro.ui.global.AppViewModel
import com.belsaro.ui.global.models.ErrorViewModel
import com.belsaro.ui.global.models.LinkItemData
import com.belsaro.ui.safeNavigate
import com.belsaro.ui.utils.BackPressHandler
import com.belsaro.ui.utils.handleDestinationResult
import com.belsaro.ui.utils.isLoading
import com.belsaro.ui.utils.load
import com.belsaro.ui.utils.viewBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements BackPressHandler so back presses are routed to onBackPressedHandled.
 */
class LinkItemMfaFragment : BaseFragment(), BackPressHandler, BelsaroComponent {

    /**
     * Used here only to supply the environment value passed to the BI tracker.
     */
    private val networkComponent: BelsaroApiService by inject()

    private val binding by viewBinding(LinkItemMfaBinding::bind)

    private val mfaViewModel by viewModel<MfaViewModel>()
    private val accountViewModel by sharedViewModel<ActionViewModel>()
    private val linkItemViewModel by sharedViewModel<AppViewModel>()
    private val bottomSheetViewModel by sharedViewModel<ActionSheetViewModel>()
    private val errorViewModel by sharedViewModel<ErrorViewModel>()

    /**
     * Lives on the fragment rather than the binding, so only onDestroyView clears it.
     */
    private var submitInProgress = false

    // region LifeCycle
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = runSafely {
        inflater.inflate(R.layout.arg_fragment_link_item_mfa, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = runSafely {
        super.onViewCreated(view, savedInstanceState)

        // Raises the view's z to 1 so it draws above sibling views with a lower z.
        ViewCompat.setTranslationZ(view, 1f)

        observeLinkItem()
        observeNavigation()
        setupCloseButton()

        // A null value is stored as an empty string, so the view model's text field never holds
        // null.
        binding.mfaEditText.setValueChangeListener { value ->
            mfaViewModel.mfaTextField.value = value ?: ""
        }

        setupContinueButton()
        // This and populateMfaScreen both dereference the link item with !!, so the shared
        // AppViewModel must already hold one or setup throws.
        setupRequestNewCodeButton()
        // Must run before onResume, since onResume reads mfaState.showKeyboard, which this call
        // fills.
        populateMfaScreen()
    }

    override fun onResume() {
        super.onResume()

        if (mfaViewModel.mfaState.showKeyboard) {
            // Focus goes to the inner input of the custom field so the soft keyboard attaches to
            // it.
            binding.mfaEditText.binding.inputText.let {
                it.requestFocus()
                it.showKeyboard()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Re-enables Continue for a recreated view; see onContinueClicked.
        submitInProgress = false
    }

    // endregion

    // region MVVM
    private fun observeLinkItem() {
        // The value is the whole LinkItemData despite the lambda name; a null value leaves the
        // logo untouched.
        linkItemViewModel.linkItem.observe(viewLifecycleOwner) { logo ->
            showLinkItemLogo(logo)
        }
    }

    private fun setupCloseButton() {
        binding.navigationBar.setCloseButtonClickListener {
            onCloseClicked(it)
        }
    }

    private fun observeNavigation() {
        // Passes this fragment's destination id so the shared helper can act on results while this
        // screen is current.
        mfaViewModel.destinationResult.observe(viewLifecycleOwner) { result ->
            handleDestinationResult(result, R.id.linkItemMfaFragment, errorViewModel)
        }
    }

    private fun setupContinueButton() {
        mfaViewModel.isContinueButtonEnabled.observe(viewLifecycleOwner) { isEnabled ->
            setContinueEnabled(isEnabled)
        }
        binding.continueButton.setOnClickListener { onContinueClicked(it) }
    }

    private fun setupRequestNewCodeButton() {
        // Captured once at setup, so later changes to the shared link item do not reach the click
        // handler.
        val linkItem = linkItemViewModel.linkItem.value?.linkItem!!
        mfaViewModel.requestCodeVisible.observe(viewLifecycleOwner) { isVisible ->
            setRequestCodeVisible(isVisible)
        }
        binding.requestNewCodeButton.setOnClickListener { onRequestNewCodeClicked(linkItem, it) }
    }

    private fun populateMfaScreen() {
        // When present, this id selects the stored error passed to the view model; getValue throws
        // if the errors map lacks the key. It is also reported as errorCode.
        val authenticatedAccountId = accountViewModel.authenticatedAccountId.value
        val linkItem = linkItemViewModel.linkItem.value?.linkItem!!
        val account = checkNotNull(accountViewModel.account.value) {
            "Account must be set for MFA screen"
        }
        // Fills mfaState, which every line below reads.
        mfaViewModel.populateMfaScreen(
            linkItem,
            account,
            authenticatedAccountId?.let { linkItemViewModel.errors().getValue(it) },
            linkItemViewModel.extraParams.value
        )

        // Resolves the state's text values into displayable strings; each stays null when its
        // state field is null.
        val mfaMessage = mfaViewModel.mfaState.mfaMessage?.let { requireContext().resolveText(it) }
        val mfaLabel = mfaViewModel.mfaState.mfaLabel?.let { requireContext().resolveText(it) }
        val mfaInputError = mfaViewModel.mfaState.mfaInputError?.let { requireContext().resolveText(it) }

        // Built once here and sent with every later click event, so it records the state at screen
        // open.
        mfaViewModel.analyticsData = mapOf(
            "linkItem" to linkItemViewModel.linkItem.value?.linkItem?.id(),
            "accountId" to linkItemViewModel.account.value?.id(),
            "mfaType" to mfaViewModel.mfaState.mfaType,
            "mfaMessage" to mfaMessage,
            "mfaLabel" to mfaLabel,
            "context" to mfaViewModel.mfaState.context,
        )

        // A missing message hides the subtitle. A missing label hides the input field.
        if (mfaMessage != null) {
            binding.subtitle.text = mfaMessage
        } else {
            binding.subtitle.visibility = View.GONE
        }
        if (mfaLabel != null) {
            binding.mfaEditText.setHint(mfaLabel)
        } else {
            binding.mfaEditText.visibility = View.GONE
        }
        // Only ever made visible here, so with the flag off the button keeps its layout default.
        if (mfaViewModel.mfaState.showOpenEmailApp) {
            binding.openEmailAppButton.visibility = View.VISIBLE
            binding.openEmailAppButton.setOnClickListener { onOpenEmailClicked(it) }
        }
        // Shown only when the view model reports an input error, such as one carried over from a
        // stored error for the authenticated account.
        if (mfaInputError != null) {
            binding.errorText.text = mfaInputError
            binding.errorText.visibility = View.VISIBLE
        }

        val linkItemId = linkItemViewModel.linkItem.value?.linkItem?.id()
        val accountId = linkItemViewModel.account.value?.id()

        // analytics - view
        Belsaro.getInstance().analytics?.screen(ScreenEvents.MFA_OPENED,
            mfaViewModel.analyticsData + mapOf(
                "errorMessage" to mfaInputError,
                "errorCode" to authenticatedAccountId,
            ))

        // bi - open
        Belsaro.getInstance().publicBi?.track(
            "mfa - opened",
            linkItemId,
            accountId,
            mapOf(
                "type" to mfaViewModel.mfaState.context,
                "mfaType" to mfaViewModel.mfaState.mfaType,
            ),
            networkComponent.environment
        )
    }
    // endregion

    // region UI Controller
    private fun showLinkItemLogo(viewData: LinkItemData?) {
        // Both the visibility change and the image load run only when a link item is present.
        viewData?.linkItem?.let {
            requireView().findViewById<ImageView>(R.id.navBarLinkItemLogo).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.navBarLinkItemLogo).load(it)
        }
    }

    private fun setContinueEnabled(isEnabled: Boolean) {
        binding.continueButton.isEnabled = isEnabled
    }

    private fun setRequestCodeVisible(isVisible: Boolean) {
        binding.requestNewCodeButton.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
    // endregion

    // region Event Handlers
    @Suppress("UNUSED_PARAMETER")
    private fun onContinueClicked(view: View) = runSafely {
        // Drops repeat taps so submit, the analytics event and navigation run once. The flag is
        // reset when the view is destroyed, so a recreated view accepts taps again.
        if (submitInProgress) return@runSafely
        // Set before submit so a second tap arriving during this call is ignored.
        submitInProgress = true

        // Navigation follows right after this call; nothing here waits for a submit result.
        mfaViewModel.submit(accountViewModel)

        // analytics - click
        Belsaro.getInstance().analytics?.track(TrackEvents.MFA_SUBMITTED, mfaViewModel.analyticsData)

        navigateNext()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onRequestNewCodeClicked(linkItem: LinkItemResponse.LinkItem, view: View) = runSafely {
        // Clears the shared account state before a new code is requested.
        accountViewModel.clear()

        // analytics - click
        Belsaro.getInstance().analytics?.track(TrackEvents.SEND_ANOTHER_CODE_CLICK, mfaViewModel.analyticsData)

        // Throws if userLanguage has not been set.
        mfaViewModel.sendAnotherCode(
            userLanguage = linkItemViewModel.userLanguage.value!!,
            payDistributionMapper = payDistribution(
                linkItemViewModel,
                paycheckResponse = linkItem
            )
        )
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onCloseClicked(view: View) {
        // Close is treated exactly like a system back press.
        requireActivity().onBackPressed()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onOpenEmailClicked(view: View) = runSafely {
        // analytics - click
        Belsaro.getInstance().analytics?.track(TrackEvents.CHECK_YOUR_EMAIL_CLICKED, mfaViewModel.analyticsData)

        // ACTION_MAIN with CATEGORY_APP_EMAIL launches the default email app. NEW_TASK starts it
        // in its own task. startActivity throws if no app matches.
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_APP_EMAIL)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }
    // endregion

    // region Navigation
    private fun navigateNext() {
        // Hides the keyboard so it does not carry over to the next screen.
        view?.hideKeyboard()

        // The progress args are forwarded unchanged if the pay distribution route is taken.
        val args = arguments?.get("PayDistributionEntireAllocProgress") as PayDistributionReviewArgs?
        val hasPayDistribution = mfaViewModel.mfaData.let { mfaData ->
            return@let mfaData.payDistribution && mfaViewModel.account.paycheckFlows()
        }
        // Pay distribution needs all three: mfaData.payDistribution true, account.paycheckFlows()
        // true and args present. For example, flags true, true but no args goes to the connecting
        // screen in ItemRefresh mode.
        if (hasPayDistribution && args != null) {
            findNavController().safeNavigate(
                R.id.payDistributionEntireAllocFragment,
                bundleOf("PayDistributionEntireAllocProgress" to args)
            )
        } else {
            findNavController().safeNavigate(
                R.id.linkItemConnectingFragment,
                bundleOf("LinkItemConnectingConfig" to ConnectingConfig.ItemRefresh)
            )
        }
    }

    override fun onBackPressedHandled(): Boolean {
        // While the account view model is loading, back asks whether to stop rather than leaving.
        // Otherwise the whole activity finishes.
        if (accountViewModel.isLoading) {
            binding.mfaEditText.hideKeyboard()

            // bottom sheet
            bottomSheetViewModel.show(
                items = listOf(
                    BottomSheetItem(
                        "Stop my progress",
                        null,
                        {
                            onStopProgressClicked()
                        },
                        ButtonType.PRIMARY
                    )
                ),
                title = getString(R.string.arg_may_stop_progress),
                dialogText = getString(R.string.arg_not_yet_connected,
                    linkItemViewModel.linkItem.value?.linkItem?.companyName(),
                    Belsaro.getAppName()
                )
            )

            // show bottom sheet
            ModalBottomSheet().show(parentFragmentManager, "TAG")

        } else { requireActivity().finish() }
        // Always true, so the back press is consumed in both branches.
        return true
    }

    private fun onStopProgressClicked() = runSafely {
        // Stops the job identified by the account view model's current job id.
        linkItemViewModel.stopProgress(accountViewModel.getJobId())
    }
    // endregion
}
