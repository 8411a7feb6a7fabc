/*
 * Shows a data partner the user is already connected to and offers to revoke access or to update
 * pay allocation. onViewCreated reads the selected item from AppState into linkItem, observes that
 * item to switch between an eligibility status panel and a default view, and observes the shared
 * view model's LiveData for navigation. It then wires the buttons and hosts the Compose revoke
 * sheet. updateViews depends on linkItem and accountName being set first. Any exception during
 * setup goes to handleException, which reports it and hands it to navigationOwner.
 */
package com.belsaro.ui.features.connection.connected

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.belsaro.R
import com.belsaro.analytics.ConnectionEventLogger
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.analytics.events.ScreenViewEvent
import com.belsaro.analytics.events.UserActionEvent
import com.belsaro.analytics.logScreenViewEvent
import com.belsaro.analytics.logUserEvent
import com.belsaro.analytics.trackEvent
import com.belsaro.common.extensions.setupRootView
import com.belsaro.common.sentry.SentryHook
import com.belsaro.common.extensions.toggleVisibilityAndApplyIf
import com.belsaro.data.network.responses.DataPartner
import com.belsaro.databinding.ArgFragmentLinkItemAlreadySuccessBinding
import com.belsaro.di.BelsaroComponent
import com.belsaro.ui.features.common.BaseFragment
import com.belsaro.ui.features.connection.connecting.ConnectingRetry
import com.belsaro.ui.features.connection.paydistribution.getLinkItemError
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.GlobalViewModel
import com.belsaro.ui.global.errorModelLazy
import com.belsaro.ui.navigateSlideHorizontal
import com.belsaro.ui.utils.BackButtonHandlingFragment
import com.belsaro.ui.utils.Event
import com.belsaro.ui.utils.loadLogo
import com.belsaro.ui.utils.notifyMainActivity
import com.belsaro.ui.utils.runAndCaptureException
import com.belsaro.ui.utils.viewBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject

/**
 * Back handling for this screen is supplied through canClose.
 */
internal class LinkItemAlreadySuccessFragment :
    BaseFragment(R.layout.arg_fragment_link_item_already_success), BackButtonHandlingFragment,
    BelsaroComponent {

    val binding by viewBinding(ArgFragmentLinkItemAlreadySuccessBinding::bind)
    private val viewModel: RevokeAccessSheetViewModel by viewModel()
    val sharedViewModel: GlobalViewModel by activityViewModel()
    private val navigationOwner by errorModelLazy(R.id.linkItemAlreadySuccessFragment)

    private val analytics: ConnectionEventLogger by inject()
    val eventTracker: LinkEventTracker by inject()
    /**
     * Set by the selectedItem observer in the non-eligible branch and read by updateViews for both
     * labels.
     */
    private var accountName: String = ""

    /**
     * Assigned in onViewCreated; calling updateViews before that assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var linkItem: DataPartner

    private val appState: AppState by inject()

    /**
     * The session's error reporter (Sentry).
     */
    private val errorReporter: SentryHook by inject()

    // Prevents navigating to the connecting screen more than once
    private var navigationPending = false

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        try {
            super.onViewCreated(view, savedInstanceState)
            // The fragment instance outlives its view, so the guard is cleared each time a view is
            // created, letting a returning user navigate again.
            navigationPending = false
            // The lambda runs only when the item or partner is null; it reports a message, and the
            // IllegalStateException it leads to is caught below and routed through
            // handleException.
            linkItem = checkNotNull(appState.selectedItem.value?.dataPartner) {
                errorReporter.captureMessage(
                    "User has been navigated to the already connected fragment with " +
                            "no valid link-item"
                )
            }
            view.setupRootView()

            appState.selectedItem.observe(viewLifecycleOwner) { account ->
                if (account == null) return@observe
                // A missing primaryStatus, or one that is not enabled, counts as not eligible.
                val eligibility = appState.primaryStatus
                val isEligible = eligibility?.enabled ?: false
                binding.apply {
                    ehStatus.apply {

                        // The status panel and the default status view are mutually exclusive:
                        // exactly one of them is shown.
                        root.isVisible = isEligible
                        defaultStatusView.isGone = isEligible
                        if (isEligible) {
                            titleLabel.text = account.dataPartner.name
                            logoView.bind(account.dataPartner)

                            // The view model returns the two dates for the account's identity as a
                            // pair, in that order.
                            val (hireDate, terminationDate) =
                                viewModel.getHireAndTermination(account.identity)

                            startDateLabel.text = hireDate
                            terminationDateLabel.text = terminationDate
                        } else {
                            // run yields name as its last expression; both logo callbacks hide the
                            // same progress bar, whether loading succeeds or fails.
                            val activeAccountName = account.dataPartner.run {
                                logosView.itemLogoImageView.loadLogo(
                                    logoUrl,
                                    name,
                                    { binding.logosView.logoProgressBar.isVisible = false },
                                    { binding.logosView.logoProgressBar.isVisible = false }
                                )
                                name
                            }

                            // The qualified this makes the assignment target the fragment's field
                            // while inside the binding and ehStatus receivers.
                            this@LinkItemAlreadySuccessFragment.accountName = activeAccountName

                            this@LinkItemAlreadySuccessFragment.updateViews()
                        }
                    }
                }
            }

            // Any non-null value leads to the successfully-removed screen, whatever its content.
            sharedViewModel.errorLiveData.observe(viewLifecycleOwner) {
                it?.let {
                    findNavController().navigateSlideHorizontal(
                        R.id.successfullyRemovedFragment,
                        null
                    )
                }
            }

            sharedViewModel.resultLiveData.observe(viewLifecycleOwner) {
                // Non-null result events are forwarded to navigationOwner with the flag set to
                // true.
                it?.let { navigationOwner.handleErrorEvent(it, true) }
            }

            // Renders once immediately, before the observer above has delivered an item.
            updateViews()

            setupNavigationButton()

            binding.revokeAccessButton.setOnClickListener {
                eventTracker.analytics.logUserEvent(UserActionEvent.REVOKE_ACCESS_CLICKED, emptyMap())
                // The click logs the event first, then passes false to the revoke sheet's
                // hideDueToKeyboard.
                viewModel.revokeAccessSheet.hideDueToKeyboard(false)
            }

            binding.sheetsView.apply {
                // Ties the composition to the view's lifecycle, so the sheet is disposed when this
                // view is destroyed rather than when the fragment is.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    RevokeAccessSheet(viewModel)
                }
            }

            // Logged once per view creation; trackScreen logs the same event again later.
            analytics.analytics.logScreenViewEvent(ScreenViewEvent.ACCOUNT_STATUS, emptyMap())
            analytics.uiEventsDispatcher.trackEvent("account status - opened")
        } catch (e: Exception) {
            handleException(e)
        }
    }

    override fun canClose(): Boolean {
        // An explicit false navigates up. A missing key also reads as false, so it navigates up
        // too. Null arguments give null, so notifyMainActivity runs.
        if (arguments?.getBoolean("IS_ROOT") == false) findNavController().navigateUp()
        else notifyMainActivity()
        // Always reports the back press as handled.
        return true
    }

    /**
     * The sheets of this screen share its view model.
     */
    val revokeSheetViewModel: RevokeAccessSheetViewModel
        get() = viewModel

    /**
     * Reports this screen again, e.g. when a sheet opened over it is closed.
     */
    fun trackScreen() {
        analytics.analytics.logScreenViewEvent(ScreenViewEvent.ACCOUNT_STATUS, emptyMap())
    }

    /**
     * A failure while setting the screen up is reported, then shown on the error screen.
     */
    private fun handleException(e: Exception) {
        // Reported first, so the exception is recorded even if the error navigation fails.
        errorReporter.captureException(exception = e)
        navigationOwner.handleErrorEvent(Event<Throwable?>(e), true)
    }

    private fun setupNavigationButton() {
        binding.apply {
            // Uses the same IS_ROOT test as canClose; only the icon differs, and both buttons
            // dispatch a system back press.
            if (arguments?.getBoolean("IS_ROOT") == false) {
                navigationBar.setBackButtonClickListener {
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            } else {
                navigationBar.setCloseButtonClickListener {
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        }
    }

    private fun updateViews() {
        binding.apply {
            successTextView.text = getString(R.string.arg_connection_account_connected_text, accountName)
            successTitle.text = accountName

            // The update button needs a user token and a supported link item; otherwise it is
            // hidden and no listener is set.
            val showUpdate = appState.userTokenOrNull != null && !linkItem.isUnsupported

            ddsUpdateButton.toggleVisibilityAndApplyIf(showUpdate) {
                this.setOnClickListener {
                    runAndCaptureException(errorReporter) {
                        // A non-null error from getLinkItemError opens the issue sheet instead of
                        // navigating.
                        val error = getLinkItemError(appState, linkItem)
                        if (error != null) {
                            viewModel.ddsIssueSheet.showIssue(error, false)
                        } else {
                            // Blocks repeated taps from pushing the connecting screen more than
                            // once; the flag is cleared only when the view is recreated.
                            if (!navigationPending) {
                                navigationPending = true
                                eventTracker.analytics.logUserEvent(
                                    UserActionEvent.UPDATE_PAY_ALLOCATION_CLICKED,
                                    emptyMap()
                                )

                                // Called before navigating so the request starts before the
                                // connecting screen opens.
                                sharedViewModel.resendVerification()

                                // The connecting screen receives ConnectingRetry.INSTANCE under
                                // the LinkItemConnectingConfig key.
                                findNavController().navigateSlideHorizontal(
                                    R.id.linkItemConnectingFragment,
                                    bundleOf(
                                        "LinkItemConnectingConfig" to ConnectingRetry.INSTANCE
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
