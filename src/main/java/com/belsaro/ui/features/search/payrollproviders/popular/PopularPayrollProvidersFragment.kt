/*
 * Shows a Compose screen of popular payroll providers, driven by a Koin view model. Creating the
 * view logs a screen view, sends the view model's error events to the error handler, and draws the
 * link item bottom sheets above the provider grid. A provider click passes the view model's screen
 * config, matched item and sheet state to FragmentUtils.handleLinkItemClick along with a
 * click-tracking callback. The "can't find" action logs a click and opens the provider search with
 * the same config. Closing acts on the view model's navigation config.
 */
package com.belsaro.ui.features.search.payrollproviders.popular

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.belsaro.R
import com.belsaro.analytics.ConnectionEventLogger
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.analytics.events.ScreenViewEvent
import com.belsaro.analytics.events.UserActionEvent
import com.belsaro.analytics.track
import com.belsaro.di.AppKoinComponent
import com.belsaro.ui.LinkItemNavigator
import com.belsaro.ui.features.common.BaseFragment
import com.belsaro.ui.features.common.LinkItemNavBottomSheets
import com.belsaro.ui.global.ConnectionAccountHandler
import com.belsaro.ui.global.errorModelLazy
import com.belsaro.ui.global.fragmentViewModelLazy
import com.belsaro.ui.safeNavigate
import com.belsaro.ui.utils.FragmentUtils
import com.belsaro.ui.utils.NavAction
import com.belsaro.ui.utils.NavigationGuard
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject

/**
 * Shows the popular payroll providers and lets the user pick one or open the search of all providers.
 */
internal class PopularPayrollProvidersFragment :
    BaseFragment(),
    AppKoinComponent,
    NavigationGuard {

    /**
     * Supplies the error events, the bottom sheet state, the screen config and the lookup from
     * provider id to item that this fragment hands to the shared click handling.
     */
    internal val viewModel: PopularPayrollProvidersViewModel by viewModel()

    /**
     * Error handler for this destination's id, which receives every error event the view model
     * emits while the view is alive.
     */
    private val navEntry by errorModelLazy(R.id.popularPayrollProvidersFragment)

    /**
     * Passed to the shared link item click handler as its link item flow.
     */
    private val dialogHost: ConnectionAccountHandler by fragmentViewModelLazy()

    /**
     * Used only for screen view events, at view creation and when the bottom sheets ask to track
     * the origin screen.
     */
    private val analyticsManager: ConnectionEventLogger by inject()

    /**
     * Used for click events: the provider click with its section and the search-all action.
     */
    private val analyticsTracker: LinkEventTracker by inject()

    private val navigator: LinkItemNavigator by inject()

    override fun isSentryEnabled(): Boolean =
        false

    override fun canGoBack(): Boolean = true

    /**
     * Chooses its action from the view model's config: BACK pops this fragment's back stack and
     * CLOSE notifies the main activity. For any other value nothing happens, yet true is still
     * returned.
     */
    override fun canClose(): Boolean {
        when (viewModel.configLazy.value) {
            NavAction.BACK -> findNavController().popBackStack()
            NavAction.CLOSE -> FragmentUtils.notifyMainActivity(this)
        }
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The error observer is tied to viewLifecycleOwner, so it stops with the view. A new view
        // registers a new observer and logs the screen view again.
        return ComposeView(requireContext()).apply {
            analyticsManager.analytics.track(ScreenViewEvent.PAYROLL_PROVIDERS, emptyMap())
            viewModel.errorLiveData
                .observe(viewLifecycleOwner) { errorEvent ->
                    navEntry.handleErrorEvent(errorEvent, true)
                }

            // Disposes the composition when the view tree's lifecycle is destroyed, so it lives
            // exactly as long as the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // trackOriginScreen logs the same screen view event as view creation, so returning
                // from a sheet counts as viewing this screen again.
                LinkItemNavBottomSheets(
                    this@PopularPayrollProvidersFragment,
                    viewModel.linkItemNavState,
                    trackOriginScreen = {
                        analyticsManager.analytics.track(ScreenViewEvent.PAYROLL_PROVIDERS, emptyMap())
                    })
                // Clicks report a provider id, which the view model matches back to an item and
                // account. Nothing is tracked when a sheet closes. The search is opened with the
                // config under the plain string key "SelectPayrollProviderConfig", so that key
                // must match the one the search screen reads.
                PopularPayrollProvidersScreen(
                    viewModel = viewModel,
                    onItemClick = { payrollProviderId ->
                        FragmentUtils.handleLinkItemClick(
                            fragment = this@PopularPayrollProvidersFragment,
                            linkItemFlow = dialogHost,
                            screenConfig = viewModel.selectPayrollProviderConfig,
                            itemAndAccount = viewModel.getPopularItemMatch(payrollProviderId),
                            linkItemNavBottomSheetsState = viewModel.linkItemNavState,
                            trackClick = {
                                analyticsTracker.analytics.track(
                                    ProviderClickEvent(
                                        ProviderClickEventProperties(
                                            providerId = payrollProviderId,
                                            section = ProviderClickEvent.Section.POPULAR
                                        )
                                    )
                                )
                            },
                            trackScreenOnSheetClose = {})
                    },
                    onCantFindPayrollProviderClick = {
                        analyticsTracker.analytics.track(
                            UserActionEvent.SEARCH_ALL_PAYROLL_PROVIDERS_CLICKED,
                            emptyMap()
                        )
                        findNavController().safeNavigate(R.id.payrollProvidersSearchFragment, bundleOf(
                            "SelectPayrollProviderConfig" to viewModel.selectPayrollProviderConfig
                        ))
                    }
                )
            }
        }
    }

}
