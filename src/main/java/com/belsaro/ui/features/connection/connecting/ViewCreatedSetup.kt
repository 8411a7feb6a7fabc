/*
 * Sets up the connecting screen after its view exists. It runs the base setup, loads the partner
 * logo, and wires the account-status mediator and the connection-event observer. It then starts
 * the collectors and attaches the observers for the combined phase and the circle phase. Last, it
 * hands the loader its timings, sets the Compose content and records the screen view. All
 * observers and launched coroutines are tied to the view lifecycle.
 */
package com.belsaro.ui.features.connection.connecting

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.lifecycleScope
import com.belsaro.analytics.events.ScreenViewEvent
import com.belsaro.ui.features.common.AccountStatusLambda
import com.belsaro.ui.features.common.ChangeResult
import com.belsaro.ui.features.common.LiveDataFunctionObserver
import com.belsaro.ui.features.common.OptionPickerState
import com.belsaro.ui.utils.ImageUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import com.belsaro.analytics.screenTracker

internal class ViewCreatedSetup(
    val fragment: LinkItemConnectingFragment,
    val view: View,
    val bundle: Bundle?,
) : Function0<Unit> {

    override operator fun invoke() {
        LinkItemConnectingFragment.onViewCreatedBase(fragment, view, bundle)
        // A missing selected item aborts setup with an IllegalStateException that carries this
        // message.
        val account = checkNotNull(fragment.sharedViewModel.selectedItem.value) {
            "Account for link item flow is required"
        }
        val dataPartner = account.dataPartner
        ImageUtils.loadAvatar(
            fragment.binding.partnerLogoImageView,
            dataPartner.logoUrl,
            dataPartner.name,
            PartnerLogoLoadedCallback,
            PartnerLogoFailedCallback,
        )
        // Reading value forces the lazy provider to be created.
        val optionPickerState: OptionPickerState = fragment.lazyPhaseProvider.value
        val lifecycleScope: LifecycleCoroutineScope = fragment.lifecycleScope
        val data: MediatorLiveData<ChangeResult> = MediatorLiveData<ChangeResult>()
        // Flag shared with the account status callback, starts out set
        val isFirstValue = Ref.BooleanRef()
        isFirstValue.element = true
        // The mediator only forwards account changes while it has an active observer, which the
        // next line supplies.
        data.addSource(optionPickerState.appState.account, LiveDataFunctionObserver(AccountStatusLambda(optionPickerState, isFirstValue, lifecycleScope, data)))
        // Observed with the view's lifecycle, so the handler stops when the view is destroyed.
        data.observe(fragment.viewLifecycleOwner, ObserverFunctionAdapter(AccountConnectionHandler(fragment)))
        fragment.activityViewModel.value.connectionEvents.observe(fragment.viewLifecycleOwner, ObserverFunctionAdapter(ConnectionEventHandler(fragment)))
        fragment.bindCloseButton()
        // The update and event collectors (estimate, still processing, pending) start only for a
        // login the circles follow; the status collector below always starts.
        if (fragment.connectingViewModel.isInterrupted) {
            // Both collectors are launched in the view's lifecycle scope, so they are cancelled
            // along with the view.
            fragment.viewLifecycleOwner.lifecycleScope.launch { FlowUpdatesCollector(fragment).run() }
            fragment.viewLifecycleOwner.lifecycleScope.launch { FlowEventsCollector(fragment).run() }
        }
        fragment.startLoadingAnimation()
        fragment.viewLifecycleOwner.lifecycleScope.launch { ConnectingStatusCollector(fragment).run() }
        // Because a mediator only pulls from its sources while it is observed, this observer is
        // what keeps the status updater running.
        fragment.connectingViewModel.combinedLiveData.observe(fragment.viewLifecycleOwner, ObserverFunctionAdapter(ConnectingPhaseHandler(fragment)))
        fragment.binding.loaderView.threeCirclesPhase.observe(fragment.viewLifecycleOwner, ObserverFunctionAdapter(ThreeCirclesPhaseHandler(fragment)))
        // items holds the circle durations in milliseconds set by configure, so configure must run
        // first; until then the list is empty.
        fragment.binding.loaderView.bindItems(fragment.connectingViewModel.items)
        val composeView: ComposeView = fragment.binding.composeView
        // The composition is disposed together with the fragment's view tree.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent { ConnectingComposeContent(fragment)() }
        // Records the loader screen view with no extra parameters.
        fragment.analytics.value.screenTracker.trackScreen(ScreenViewEvent.LOADER, emptyMap())
    }
}
