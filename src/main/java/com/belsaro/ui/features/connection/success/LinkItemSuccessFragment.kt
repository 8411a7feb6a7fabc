/*
 * Shows the success screen after an account is linked and wires its footer buttons. On view
 * creation it fills the footer from the session, then observes three sources: the selected item is
 * turned into a success UI state, the global result feeds error events to the error-screen
 * handler, and the success view model's state fills the title and subtitle. The selected-item
 * observer writes into that same view model, so it drives the title indirectly. Any exception
 * during setup is reported and routed to the error screen.
 */
package com.belsaro.ui.features.connection.success

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.belsaro.BelsaroMainActivity
import com.belsaro.LinkSession
import com.belsaro.R
import com.belsaro.analytics.ConnectionEventLogger
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.analytics.events.UserActionEvent
import com.belsaro.common.extensions.setSoftInputModeResize
import com.belsaro.common.sentry.SentryHook
import com.belsaro.di.BelsaroComponent
import com.belsaro.ui.features.common.BaseFragment
import com.belsaro.ui.features.search.SearchViewModel
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.GlobalViewModel
import com.belsaro.ui.global.errorModelLazy
import com.belsaro.ui.utils.BackButtonHandlingFragment
import com.belsaro.ui.utils.ConfigGate
import com.belsaro.ui.utils.Event
import com.belsaro.ui.utils.FragmentUtils
import com.belsaro.ui.utils.viewBinding
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

internal class LinkItemSuccessFragment :
    BaseFragment(R.layout.arg_fragment_link_item_success),
    BackButtonHandlingFragment,
    BelsaroComponent {

    val appState: GlobalViewModel by activityViewModel()
    val searchNavigator: SearchViewModel by activityViewModel()
    val successViewModel: PayDistributionSuccessViewModel by activityViewModel()
    val analyticsLogger: ConnectionEventLogger by inject()
    val analyticsTracker: LinkEventTracker by inject()
    val sdkLifecycle by errorModelLazy(R.id.linkItemSuccessFragment)
    val belsaroSession: LinkSession by inject()
    private val errorReporter: SentryHook by inject()
    val globalState by lazy { get<AppState>() }

    val binding by viewBinding(ViewBindingFactory.BINDER)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        try {
            super.onViewCreated(view, savedInstanceState)

            setupFooter()

            globalState.selectedItem.observe(
                viewLifecycleOwner,
                { it?.let(LinkItemSuccessObserver(this)) }
            )

            appState.resultLiveData.observe(
                viewLifecycleOwner,
                { it?.let(SdkStateObserver(this)) }
            )

            successViewModel.resultLiveData.observe(
                viewLifecycleOwner,
                { SuccessMessageObserver(this)(it as LinkItemSuccessUiState) }
            )

            searchNavigator.reset()
        } catch (e: Exception) {
            handleError(e)
        }
    }

    fun setupFooter() {
        // A null session status falls back to the generic done label.
        val statusText = belsaroSession.status ?: getString(R.string.arg_general_action_done)

        binding.doneButton.setText(statusText)
        binding.connectMoreAccountsButton.setText(belsaroSession.platformName)

        binding.connectMoreAccountsButton.setOnClickListener(::onReturnToSearchClick)
        binding.doneButton.setOnClickListener(::onFooterButtonClick)

        // The return-to-search button is hidden when the response disables it, access is not
        // granted, or a retry is in progress; a missing response counts as allowed.
        val canReturnToSearch = belsaroSession.response?.body?.showBackToSearchButton ?: true

        if (!canReturnToSearch || !ConfigGate.isAccessGranted(belsaroSession) || globalState.isRetrying) {
            binding.connectMoreAccountsButton.isVisible = false
        }
    }

    override fun canClose(): Boolean {
        // This follows the same rule as the footer: when the return-to-search button would be
        // shown, it returns false; otherwise it notifies the main activity and returns true.
        return if ((belsaroSession.response?.body?.showBackToSearchButton != false)
            && ConfigGate.isAccessGranted(belsaroSession)
            && !globalState.isRetrying
        ) {
            false
        } else {
            FragmentUtils.notifyMainActivity(this)
            true
        }
    }

    /**
     * A failure while setting the screen up is reported, then shown on the error screen.
     */
    private fun handleError(e: Exception) {
        errorReporter.captureException(exception = e)
        sdkLifecycle.handleErrorEvent(Event<Throwable?>(e), true)
    }

    override fun onResume() {
        super.onResume()
        view?.setSoftInputModeResize()
    }

    private fun onReturnToSearchClick(view: View) {
        analyticsTracker.tracker.track(UserActionEvent.RETURN_TO_SEARCH_CLICKED, emptyMap())
        // A search opened from a deep link is reset before the clear event is emitted, and then a
        // back press is dispatched.
        if (belsaroSession.response?.body?.searchFromDeepLink == true) {
            searchNavigator.reset()
        }
        searchNavigator.emitClearEvent()
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /**
     * When the fragment has no activity nothing happens; a host of any other type makes the cast
     * throw.
     */
    private fun onFooterButtonClick(view: View) {
        (activity as BelsaroMainActivity?)?.closeLink("footer_button")
    }
}
