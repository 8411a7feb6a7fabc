package com.belsaro.ui.features.search.payrollproviders.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController
import com.belsaro.R
import com.belsaro.Session
import com.belsaro.analytics.AnalyticsManager
import com.belsaro.analytics.TrackEventManager
import com.belsaro.analytics.events.ScreenViewEvent
import com.belsaro.analytics.events.UserActionEvent
import com.belsaro.data.network.responses.ListResponse
import com.belsaro.di.AppKoinComponent
import com.belsaro.ui.features.common.BaseFragment
import com.belsaro.ui.features.common.LinkItemNavBottomSheets
import com.belsaro.ui.features.forms.FormsViewModel
import com.belsaro.ui.features.search.SearchItemMapper
import com.belsaro.ui.features.search.model.ProviderConfig
import com.belsaro.ui.global.Navigator
import com.belsaro.ui.global.RouteDestinationBuilder
import com.belsaro.ui.global.errorModels
import com.belsaro.ui.global.fragmentViewModels
import com.belsaro.ui.model.DocUploadForm
import com.belsaro.ui.navigateSlideHorizontal
import com.belsaro.ui.navigateSlideInRight
import com.belsaro.ui.utils.FragmentUtils
import com.belsaro.ui.utils.NavigationGuard
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject

/**
 * Pops this screen itself in canClose; onCreateView runs again each time the view is rebuilt, such
 * as on return from the back stack.
 */
internal class PayrollProvidersSearchFragment : BaseFragment(), AppKoinComponent, NavigationGuard {
    private val viewModel: PayrollProvidersSearchViewModel by viewModel()
    private val documentsFormsViewModel: FormsViewModel by activityViewModel()

    private val routeBuilder: RouteDestinationBuilder by fragmentViewModels()

    private val searchConfigState: ProviderConfig by lazy { ProviderConfig.fromArguments(requireArguments()) }

    private val session: Session by inject()

    private val analyticsManager by inject<AnalyticsManager>()

    private val analyticsTracker by inject<TrackEventManager>()

    private val navigator: Navigator by errorModels(R.id.popularPayrollProvidersFragment)

    /**
     * Always pops this destination off the back stack, then returns true.
     */
    override fun canClose(): Boolean {
        findNavController().popBackStack()
        return true
    }

    override fun isSentryEnabled(): Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Runs on every view creation, so each return to this screen records a screen view.
        analyticsManager.tracker.track(ScreenViewEvent.PAYROLL_PROVIDER_SEARCH, emptyMap())
        // Tied to viewLifecycleOwner, so the observer goes away with the view and a rebuilt view
        // does not stack a second one.
        viewModel.errorEvents.observe(viewLifecycleOwner) { navigator.handleErrorEvent(it, true) }
        // Disposes the composition with the fragment's view lifecycle, not when the view leaves
        // the window.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            LinkItemNavBottomSheets.render(
                fragment = this@PayrollProvidersSearchFragment,
                itemNavBottomSheets = viewModel.linkItemNavBottomSheetsState,
                followLinkClick = ::trackScreen,
            )
            PayrollProvidersSearchScreen(
                viewModel = viewModel,
                onPayrollProviderClick = ::onPayrollProviderClick,
                onOtherPayrollProviderClick = ::onOtherPayrollProviderClick,
            )
        }
    }

    /**
     * The account is null when none matches; it goes along with the mapped item as a pair.
     */
    private fun onPayrollProviderClick(item: ListResponse.DataPartner) {
        val appState = viewModel.appState
        // The account already linked to the clicked data partner, if any
        val account = appState.accounts.value?.find { it.status == item.partnerId }
        FragmentUtils.handleLinkItemClick(
            fragment = this,
            destinationBuilder = routeBuilder,
            searchState = searchConfigState,
            searchResult = SearchItemMapper.toSearchItem(
                appState = appState,
                dataPartner = item,
                account = account,
            ) to account,
            itemNavBottomSheets = viewModel.linkItemNavBottomSheetsState,
            trackItemClickEvent = {
                analyticsTracker.journeyFinishedItem(
                    item = item,
                    screen = ScreenViewEvent.PAYROLL_PROVIDER_SEARCH,
                )
            },
            trackScreen = { trackScreen() },
        )
    }

    /**
     * The doc-upload setting decides between the document upload route and the form route.
     */
    private fun onOtherPayrollProviderClick() {
        val config = searchConfigState
        if (config.isDocUpload) {
            analyticsTracker.tracker.track(UserActionEvent.PAYROLL_PROVIDER_UPLOAD_DOCUMENT_CLICKED, emptyMap())
            val destination = routeBuilder.findDestination(
                forms = if (config.scannerlessItem != null) {
                    DocUploadForm(
                        profileId = session.profileId,
                        linkItemId = config.templateId,
                    )
                } else {
                    null
                },
            )
            findNavController().navigateSlideInRight(destination, null)
        } else {
            analyticsTracker.tracker.track(UserActionEvent.PAYROLL_PROVIDER_NOT_FOUND_CTA_CLICKED, emptyMap())
            // The schema fetch goes to the activity-scoped view model before navigation, so the
            // form screen, which can share that instance, finds the request started.
            documentsFormsViewModel.fetchFormSchema(
                false,
                session.response?.internal?.forms?.formLinkItemId ?: "",
                config.templateId,
                null,
            )
            findNavController().navigateSlideHorizontal(R.id.formFragment, null)
        }
    }

    /**
     * Also passed as the follow-link and item-click callbacks, so those paths record the screen
     * view again.
     */
    private fun trackScreen() {
        analyticsManager.tracker.track(ScreenViewEvent.PAYROLL_PROVIDER_SEARCH, emptyMap())
    }
}
