/*
 * Shows an account-link error screen as Compose content inside a fragment and handles its close,
 * back, reauthentication and analytics. The three view models are resolved lazily on first use.
 * errorViewModel supplies the screen state, app state and navigation action. appStateViewModel
 * carries the error and result live data, which are observed once the view exists, and it also
 * makes the reauth call. searchNavigator is cleared on back. Failures during setup go to the error
 * reporter and then to navigationHost's error handling.
 */
package com.belsaro.ui.features.connection.error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.belsaro.BelsaroMainActivity
import com.belsaro.R
import com.belsaro.analytics.ConnectionEventLogger
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.analytics.track
import com.belsaro.common.sentry.SentryHook
import com.belsaro.ui.utils.Event
import com.belsaro.analytics.events.UserActionEvent
import com.belsaro.analytics.events.ScreenViewEvent
import com.belsaro.data.network.requests.AccountReauthRequest
import com.belsaro.di.AppKoinComponent
import com.belsaro.ui.features.common.BaseFragment
import com.belsaro.ui.features.search.SearchViewModel
import com.belsaro.ui.global.GlobalViewModel
import com.belsaro.ui.global.errorModelLazy
import com.belsaro.ui.utils.FragmentUtils
import com.belsaro.ui.utils.NavAction
import com.belsaro.ui.utils.BackButtonHandlingFragment
import com.belsaro.common.extensions.hideKeyboard
import com.belsaro.ui.features.connection.paydistribution.isLinkItemEnabled
import com.belsaro.ui.navigateSlideHorizontal
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.inject

internal class LinkItemErrorFragment : BaseFragment(), BackButtonHandlingFragment, AppKoinComponent {

    /**
     * Each of these is resolved on first access, not when the fragment is built. NONE means the
     * lazy has no locking, so first access must stay on one thread.
     */
    val errorViewModel: LinkItemErrorViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ErrorViewModelProvider(this, FragmentProvider(this))
    )
    val appStateViewModel: GlobalViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        GlobalViewModelProvider(this, ActivityForGlobalViewModel(this))
    )
    private val searchNavigator: SearchViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        SearchViewModelProvider(this, ActivityForSearchViewModel(this))
    )

    /**
     * Read through value only when handleError reports a setup failure.
     */
    val navigationHost = errorModelLazy(R.id.linkItemErrorFragment)
    /**
     * Injected lazily by Koin on first use, like the two fields below.
     */
    private val errorAnalytics by inject<ConnectionEventLogger>()
    val analyticsHub by inject<LinkEventTracker>()
    private val errorReporter by inject<SentryHook>()

    /**
     * Always false; setup failures are instead captured explicitly through errorReporter in
     * handleError.
     */
    override fun isSentryEnabled(): Boolean {
        return false
    }

    companion object {
        var instanceCount = 0
        /**
         * Requires the fragment to be attached, because requireContext throws otherwise. If the
         * account is null, all four connection and pay-distribution fields are sent as null.
         */
        fun trackAccountError(f: LinkItemErrorFragment) {
            val appState = f.errorViewModel.appState
            val account = appState.account.value
            val screenState = f.errorViewModel.screenState
            val eventClient = f.errorAnalytics

            val linkError = account?.connection
            val linkErrorCode = linkError?.errorCode
            val linkStatus = linkError?.status?.string

            val ddsError = account?.payDistribution
            val ddsStatus = ddsError?.status?.string
            val ddsErrorCode = ddsError?.errorCode

            val route = appState.selectedRoute

            val title = screenState.title.asText(f.requireContext())
            val message = screenState.message.asText(f.requireContext())
            // The full screen-view event carries seven fields, including the resolved title and
            // message and the selected route.
            eventClient.analytics.track(
                ScreenViewEvent.ACCOUNT_ERROR,
                mapOf(
                    "connectionErrorCode" to linkErrorCode,
                    "connectionStatus" to linkStatus,
                    "payDistributionStatus" to ddsStatus,
                    "payDistributionErrorCode" to ddsErrorCode,
                    "frontendError" to route,
                    "errorTitle" to title,
                    "errorMessage" to message
                )
            )
            // This UI event sends only the four status and code fields, under dds-prefixed keys
            // instead of payDistribution ones.
            eventClient.uiEventsDispatcher.dispatch(
                "account error - opened",
                mapOf(
                    "connectionErrorCode" to linkErrorCode,
                    "connectionStatus" to linkStatus,
                    "ddsStatus" to ddsStatus,
                    "ddsErrorCode" to ddsErrorCode
                )
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // The composition is disposed with the fragment's view lifecycle, not on window detach, so
        // a fragment kept on the back stack without a view holds no composition.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        setContent {
            ErrorScreenContent(this@LinkItemErrorFragment)
        }
    }

    /**
     * Always returns true, whatever the action. For BACK, the cast throws if the host activity is
     * not BelsaroMainActivity. Actions other than BACK and CLOSE do nothing.
     */
    override fun canClose(): Boolean {
        when (errorViewModel.navAction) {
            NavAction.BACK -> {
                searchNavigator.emitClearEvent()
                (requireActivity() as BelsaroMainActivity).popToTopLevel()
            }

            NavAction.CLOSE -> {
                FragmentUtils.notifyMainActivity(this)
            }

            else -> {}
        }
        return true
    }

    override fun canGoBack(): Boolean {
        return closeSdkOnBackIfRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Failures are handed to the base fragment's error handling
        try {
            // observeState catches its own failures, so this outer catch mainly covers failures
            // from the base class's onViewCreated.
            super.onViewCreated(view, savedInstanceState)
            observeState()
        } catch (e: Exception) {
            handleError(e)
        }
    }

    /**
     * A failure while setting the screen up is reported, then shown on the error screen.
     */
    private fun handleError(e: Exception) {
        errorReporter.captureException(exception = e)
        navigationHost.value.handleErrorEvent(Event<Throwable?>(e), true)
    }

    override fun onResume() {
        super.onResume()
        // The safe call skips this when the view is already gone.
        view?.hideKeyboard()
    }

    /**
     * Reports the account error screen (analytics and the host's UI event).
     */
    fun trackScreen() = trackAccountError(this)

    /**
     * Both observers are bound to viewLifecycleOwner, so they are removed when the view is
     * destroyed. Calling this before onCreateView finishes makes viewLifecycleOwner throw, which
     * is caught below.
     */
    fun observeState() {
        try {
            appStateViewModel.errorLiveData.observe(
                viewLifecycleOwner,
                SuccessfullyRemovedNavigator(this)
            )
            appStateViewModel.resultLiveData.observe(
                viewLifecycleOwner,
                RemoveAccountAction(this)
            )
        } catch (e: Exception) {
            handleError(e)
        }
    }

    /**
     * The order matters: the click is tracked, then the reauth request is sent, then the
     * connecting screen opens.
     */
    fun reauthenticateAccount(accountId: String) {
        analyticsHub.analytics.track(UserActionEvent.RECONNECT_ACCOUNT_CLICKED, emptyMap())
        val viewModel = appStateViewModel
        val appState = errorViewModel.appState
        val linkItem = errorViewModel.linkItem
        // The user token is sent only when the link item is enabled. For example, if
        // isLinkItemEnabled returns false, the request is built as AccountReauthRequest(null).
        val token = if (appState.isLinkItemEnabled(linkItem)) appState.userTokenOrNull else null
        val model = AccountReauthRequest(token)
        viewModel.reauthAccount(accountId, model)
        // Flags the connecting screen that it was opened for a reauth in progress.
        val bundle = bundleOf("AccountModel::KEY_IS_REAUTH_PROGRESS_CASE" to true)
        findNavController().navigateSlideHorizontal(
            R.id.linkItemConnectingFragment,
            bundle
        )
    }
}
