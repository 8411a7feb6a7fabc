/*
 * Shows the final pay distribution screen, including a partial-failure variant with a contact
 * link. Selected-item changes and global results are passed to PayDistributionResultViewModel,
 * which publishes a PayDistributionSuccessUiState that renderState draws. Session data from
 * LinkSession sets the logo, the footer label and whether return-to-search is offered. The same
 * three-part check (back-to-search flag, access granted, not retrying) decides both whether back
 * is handled here and whether the connect-more button is visible.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import com.belsaro.analytics.track
import android.os.Bundle
import android.view.View
import com.belsaro.BelsaroMainActivity
import com.belsaro.LinkSession
import com.belsaro.R
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.analytics.events.UserActionEvent
import com.belsaro.common.extensions.applyLinkSpan
import com.belsaro.common.extensions.hideKeyboard
import com.belsaro.common.extensions.setUiText
import com.belsaro.databinding.ArgFragmentPayDistributionSuccessBinding
import com.belsaro.di.BelsaroComponent
import com.belsaro.ui.components.LinkItemIcon
import com.belsaro.ui.features.common.BaseFragment
import com.belsaro.ui.features.search.SearchViewModel
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.GlobalViewModel
import com.belsaro.ui.global.errorModelLazy
import com.belsaro.ui.utils.BackButtonHandlingFragment
import com.belsaro.ui.utils.ConfigGate
import com.belsaro.ui.utils.FragmentUtils
import com.belsaro.ui.utils.viewBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.component.inject

internal class PayDistributionSuccessFragment : BaseFragment(R.layout.arg_fragment_pay_distribution_success),
    BackButtonHandlingFragment, BelsaroComponent {
    /**
     * The binding is only valid between view creation and view destruction, so it is read only
     * from view callbacks and click handlers.
     */
    private val binding by viewBinding(ArgFragmentPayDistributionSuccessBinding::bind)
    private val globalViewModel by activityViewModel<GlobalViewModel>()
    private val searchViewModel by activityViewModel<SearchViewModel>()
    /**
     * The view models are scoped to the activity, so they outlive this fragment and are shared
     * with other screens.
     */
    private val paymentViewModel by activityViewModel<PayDistributionResultViewModel>()
    private val account by inject<LinkSession>()
    private val globalState by inject<AppState>()
    private val analyticsHandler by inject<LinkEventTracker>()
    /**
     * The error model is tied to this fragment's destination id, and it is used to show the
     * partial-success error.
     */
    private val errorModel by errorModelLazy(R.id.payDistributionSuccessFragment)

    /**
     * Returns false while returning to search is offered; otherwise hands the back press
     * to the main activity and returns true.
     */
    override fun canGoBack(): Boolean {
        // A missing response or body counts as true. For example, with no response, access granted
        // and no retry, the method returns false.
        return if ((account.response?.body?.showBackToSearchButton ?: true) &&
            ConfigGate.isAccessGranted(account) &&
            !globalState.isRetrying
        ) {
            false
        } else {
            FragmentUtils.notifyMainActivity(this)
            true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Any exception during setup is reported and not rethrown, so a failure here leaves the
        // screen partly set up but does not crash it.
        try {
            super.onViewCreated(view, savedInstanceState)
            setupFooterButton()
            // Observers use viewLifecycleOwner, so they stop when the view is destroyed and do not
            // pile up when the view is recreated.
            globalState.selectedItem.observe(viewLifecycleOwner) { item ->
                paymentViewModel.onSelectedItemChanged(item)
            }

            globalViewModel.resultLiveData.observe(viewLifecycleOwner) { result ->
                paymentViewModel.onResult(result)
            }

            // A logo URL is used together with the user name when present; otherwise the fixed
            // client placeholder image is shown.
            val logoUrl = account.logoUrl
            if (logoUrl != null) {
                binding.logo.setLinkItemIcon(LinkItemIcon(logoUrl, account.userName))
            } else {
                binding.logo.run { setImageResource(R.drawable.arg_client_placeholder) }
            }

            setupCloseButton()

            // Rendering is driven only by the view model's result, which is fed by the two
            // observers registered above.
            paymentViewModel.result.observe(viewLifecycleOwner) { state ->
                renderState(state)
            }
            // The search state is reset each time this view is created, so a later return to
            // search starts fresh.
            searchViewModel.reset()
        } catch (e: Exception) {
            reportException(e)
        }
    }

    override fun onResume() {
        super.onResume()
        // The keyboard is hidden on every resume, not just the first time the view is shown.
        view?.hideKeyboard()
    }

    /**
     * Draws one UI state. The title, icon and subtitle are always set, and then either the
     * partial-error block or the connect-more button is configured.
     */
    private fun renderState(state: PayDistributionSuccessUiState) {
        with(binding) {
            successTitleTextView.setUiText(requireContext(), state.title)

            if (state.message != null) {
                successSubtitleTextView.setUiText(requireContext(), state.message)
            } else {
                successSubtitleTextView.visibility = View.GONE
            }

            successImage.setImageResource(state.iconResId)

            // The partial-error boxes are only made visible here.
            state.partialError?.let { _partialError ->
                partialSuccessBoxes.visibility = View.VISIBLE
                partialSuccessLabel.setUiText(requireContext(), _partialError.successTitle)
                partialFailureLabel.setUiText(requireContext(), _partialError.failureTitle)

                // The contact text is made of two strings: a lead-in that includes the user name,
                // and a separate link part that becomes tappable.
                val (initialPart, linkPart) = with(_partialError) {
                    getString(R.string.arg_dds_partial_success_error_contact_initial_part,
                        account.userName) to
                            getString(R.string.arg_dds_partial_success_error_contact_link_part)
                }

                // The two parts are joined with a single space, so linkPart appears as an exact
                // substring for applyLinkSpan to find.
                val text = listOf(initialPart, linkPart).joinToString(" ")

                // Tapping the link first tracks a contact-us action that carries the failure
                // reason, then shows the partial-success error with that same reason.
                val onTextClick: () -> Unit = {
                    analyticsHandler.track(
                        event = UserActionEvent.ACTION_ERROR_CONTACT_US,
                        paramsHolder = AlertParamsHolder(
                            accountProvider = this@PayDistributionSuccessFragment,
                            message = _partialError.failureReason,
                            code = null
                        )
                    )
                    errorModel.showError(
                        ErrorType.PAY_DISTRIBUTION_PARTIAL_SUCCESS,
                        _partialError.failureReason
                    )
                }

                partialLinkLabel.applyLinkSpan(
                    text, linkPart, onTextClick
                )
            }

            // The connect-more button is set up only when there is no partial error.
            if (state.partialError == null) {
                connectMoreAccountsButton.run {
                    // This uses the same condition as canGoBack, so the button is visible exactly
                    // when canGoBack returns false.
                    visibility =
                        if ((account.response?.body?.showBackToSearchButton ?: true) &&
                            ConfigGate.isAccessGranted(account) &&
                            !globalState.isRetrying
                        )
                            View.VISIBLE
                        else
                            View.GONE
                    // The button label comes from the session's platform name, not from a string
                    // resource.
                    text = account.platformName

                    setOnClickListener {
                        analyticsHandler.analytics.track(
                            UserActionEvent.RETURN_TO_SEARCH_CLICKED, emptyMap()
                        )
                        // The clear event is emitted before navigating back, so search observers
                        // receive it first.
                        searchViewModel.emitClearEvent()
                        // This goes through the activity's back-press dispatcher, the same route a
                        // system back press takes.
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    }
                }
            }
        }
    }

    private fun setupFooterButton() {
        binding.doneButton.run {
            // The session status is used as the button text when present; otherwise the generic
            // done string is used.
            text = account.status ?: getString(R.string.arg_general_action_done)

            setOnClickListener {
                (activity as BelsaroMainActivity?)?.closeLink("footer_button")
            }
        }
    }

    private fun setupCloseButton() {
        binding.closeButton.run {
            // This mirrors EntireAllocBackHandler: it pops to the top level when access is granted
            // and otherwise notifies the main activity.
            setCloseButtonClickListener {
                if (ConfigGate.isAccessGranted(account)) {
                    val belsaroHostActivity = (requireActivity() as BelsaroMainActivity)
                    belsaroHostActivity.popToTopLevel()
                } else {
                    FragmentUtils.notifyMainActivity(this@PayDistributionSuccessFragment)
                }
            }
        }
    }
}
