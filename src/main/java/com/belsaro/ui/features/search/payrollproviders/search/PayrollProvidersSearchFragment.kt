/*
 * Shows the payroll provider search screen as a Compose view hosted in a fragment, logging a
 * screen view when the view is created and sending the view model's error events to an error
 * navigator. A provider tap goes to FragmentUtils.handleLinkItemClick together with any account
 * already linked to that provider, and the bottom sheets it opens share the view model's sheet
 * state. The "other provider" tap branches on the search config: document-upload configs resolve a
 * destination through the connection account handler, and all other configs request a form schema
 * before navigating to the form fragment.
 */
package com.belsaro.ui.features.search.payrollproviders.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController
import com.belsaro.R
import com.belsaro.LinkSession as Session
import com.belsaro.analytics.AnalyticsManager
import com.belsaro.analytics.TrackEventManager
import com.belsaro.analytics.events.ScreenViewEvent
import com.belsaro.analytics.events.UserActionEvent
import com.belsaro.analytics.tracker
import com.belsaro.data.network.responses.ListResponse
import com.belsaro.di.AppKoinComponent
import com.belsaro.ui.features.common.BaseFragment
import com.belsaro.ui.features.common.LinkItemNavBottomSheets
import com.belsaro.ui.features.forms.FormViewModel
import com.belsaro.ui.features.forms.fetchFormSchema
import com.belsaro.ui.features.search.SearchItemMapper
import com.belsaro.ui.features.search.model.SelectPayrollProviderConfig
import com.belsaro.ui.global.ConnectionAccountHandler
import com.belsaro.ui.global.errorModelLazy
import com.belsaro.ui.global.fragmentViewModelLazy
import com.belsaro.ui.model.DocUploadForm
import com.belsaro.ui.navigateSlideHorizontal
import com.belsaro.ui.navigateSlideInRight
import com.belsaro.ui.utils.FragmentUtils
import com.belsaro.ui.utils.NavigationGuard
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject

internal class PayrollProvidersSearchFragment : BaseFragment(), AppKoinComponent, NavigationGuard {
    internal val viewModel: PayrollProvidersSearchViewModel by viewModel()
    /**
     * Activity-scoped, so the schema requested here is held by an instance that survives
     * navigating away from this fragment.
     */
    private val documentsFormsViewModel: FormViewModel by activityViewModel()

    private val routeBuilder: ConnectionAccountHandler by fragmentViewModelLazy()

    /**
     * Built once, on first access, from ProviderConfigArgument(this); both click handlers read
     * this same instance.
     */
    private val searchConfigState: SelectPayrollProviderConfig by lazy(ProviderConfigArgument(this))

    private val session: Session by inject()

    private val analyticsManager by inject<AnalyticsManager>()

    private val analyticsTracker by inject<TrackEventManager>()

    /**
     * Handles every error event the view model emits; it is created with the
     * popularPayrollProvidersFragment destination id.
     */
    private val navigator by errorModelLazy(R.id.popularPayrollProvidersFragment)

    override fun canGoBack(): Boolean = true

    /**
     * Pops the back stack itself before reporting true, so a close request always leaves this
     * screen.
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
        analyticsManager.tracker.track(ScreenViewEvent.PAYROLL_PROVIDER_SEARCH, emptyMap())
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view does not get duplicate error handling.
        viewModel.errorEvents.observe(viewLifecycleOwner) { navigator.handleErrorEvent(it, true) }
        // Ties disposal to the view tree lifecycle rather than to window detach, so the
        // composition is released together with the fragment's view.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            // Composed alongside the screen in the same content block; trackScreen is handed over
            // so the sheets can log this screen's view again.
            LinkItemNavBottomSheets(
                fragment = this@PayrollProvidersSearchFragment,
                state = viewModel.linkItemNavBottomSheetsState,
                trackOriginScreen = ::trackScreen,
            )
            PayrollProvidersSearchScreen(
                viewModel = viewModel,
                onPayrollProviderClick = ::onPayrollProviderClick,
                onOtherPayrollProviderClick = ::onOtherPayrollProviderClick,
            )
        }
    }

    /**
     * The lookup takes the first account whose dataPartnerId equals item.partnerId, so partnerId
     * "p1" with accounts [p2, p1] picks the second; it yields null when nothing matches or
     * accounts are not loaded yet.
     */
    private fun onPayrollProviderClick(item: ListResponse.DataPartner) {
        val appState = viewModel.appState
        // The account already linked to the clicked data partner, if any
        val account = appState.accounts.value?.find { it.dataPartnerId == item.partnerId }
        FragmentUtils.handleLinkItemClick(
            fragment = this,
            linkItemFlow = routeBuilder,
            screenConfig = searchConfigState,
            itemAndAccount = SearchItemMapper.toSearchItem(
                appState = appState,
                linkItem = item,
                account = account,
            ) to account,
            linkItemNavBottomSheetsState = viewModel.linkItemNavBottomSheetsState,
            trackClick = ItemClickTracker(this, item),
            trackScreenOnSheetClose = { trackScreen() },
        )
    }

    private fun onOtherPayrollProviderClick() {
        val config = searchConfigState
        if (config.isDocUpload) {
            analyticsTracker.tracker.track(UserActionEvent.PAYROLL_PROVIDER_UPLOAD_DOCUMENT_CLICKED, emptyMap())
            val destination = routeBuilder.findDestination(
                form = if (config.scannerlessItem != null) {
                    DocUploadForm(
                        linkItemId = session.profileId,
                        templateId = config.templateId,
                    )
                } else {
                    null
                },
            )
            findNavController().navigateSlideInRight(destination, null)
        } else {
            analyticsTracker.tracker.track(UserActionEvent.PAYROLL_PROVIDER_NOT_FOUND_CTA_CLICKED, emptyMap())
            // The link item id falls back to an empty string when the session response or any
            // nested field on the path is null.
            documentsFormsViewModel.fetchFormSchema(
                false,
                session.response?.internal?.forms?.formLinkItemId ?: "",
                config.templateId,
                null,
            )
            // Navigation happens right after the fetch call returns, without waiting on any result
            // here.
            findNavController().navigateSlideHorizontal(R.id.formFragment, null)
        }
    }

    /**
     * Logs the same event as onCreateView; it is passed to the bottom sheets and to the
     * sheet-close callback so the view is recorded again when the user returns to this screen.
     */
    private fun trackScreen() {
        analyticsManager.tracker.track(ScreenViewEvent.PAYROLL_PROVIDER_SEARCH, emptyMap())
    }

    /** The screen-view logger, resolved on first use. */
    internal val analyticsLazy: Lazy<AnalyticsManager> get() = lazy { analyticsManager }
}
