package com.belsaro.ui.features.connection.connecting

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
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

/**
 * Finishes view setup for the connecting screen: wires observers, coroutines and Compose content
 * to the view lifecycle, so it must run once per view creation.
 */
internal class ViewCreatedSetup(
    val fragment: LinkItemConnectingFragment,
    val view: View,
    val bundle: Bundle?,
) : Function0<Unit> {

    override operator fun invoke() {
        LinkItemConnectingFragment.onViewCreatedBase(fragment, view, bundle)
        // Throws IllegalStateException with this message when no account is set, so nothing below
        // runs without one.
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
        val optionPickerState: OptionPickerState = fragment.lazyPhaseProvider.value
        val lifecycleScope: LifecycleCoroutineScope = fragment.lifecycleScope
        // Fed only by accountModel through AccountStatusLambda; the MediatorLiveData watches that
        // source only while it is itself observed, which the observe call below provides.
        val data: MediatorLiveData<ChangeResult> = MediatorLiveData<ChangeResult>()
        // Flag shared with the account status callback, starts out set
        val isFirstValue = Ref.BooleanRef()
        isFirstValue.element = true
        val function = AccountStatusLambda(optionPickerState, isFirstValue, lifecycleScope, data)
        data.addSource(optionPickerState.appState.account, LiveDataFunctionObserver(function))
        val viewLifecycleOwner: LifecycleOwner = fragment.viewLifecycleOwner
        val function2 = AccountConnectionHandler(fragment)
        data.observe(viewLifecycleOwner, ObserverFunctionAdapter(function2))
        val value = fragment.activityViewModel.value
        val viewLifecycleOwner2: LifecycleOwner = fragment.viewLifecycleOwner
        val function3 = ConnectionEventHandler(fragment)
        value.connectionEvents.observe(viewLifecycleOwner2, ObserverFunctionAdapter(function3))
        fragment.bindCloseButton()
        // The update and event collectors (estimate, still processing, pending) start only for a
        // login the circles follow; the status collector below always starts.
        if (fragment.connectingViewModel.isInterrupted) {
            val viewLifecycleOwner3: LifecycleOwner = fragment.viewLifecycleOwner
            // Tied to the view lifecycle scope, so the collector is cancelled when the view is
            // destroyed.
            viewLifecycleOwner3.lifecycleScope.launch { FlowUpdatesCollector(fragment).run() }
            val viewLifecycleOwner4: LifecycleOwner = fragment.viewLifecycleOwner
            viewLifecycleOwner4.lifecycleScope.launch { FlowEventsCollector(fragment).run() }
        }
        fragment.startLoadingAnimation()
        val viewLifecycleOwner5: LifecycleOwner = fragment.viewLifecycleOwner
        viewLifecycleOwner5.lifecycleScope.launch { ConnectingStatusCollector(fragment).run() }
        val combinedLiveData = fragment.connectingViewModel.combinedLiveData
        val viewLifecycleOwner6: LifecycleOwner = fragment.viewLifecycleOwner
        val function4 = ConnectingPhaseHandler(fragment)
        combinedLiveData.observe(viewLifecycleOwner6, ObserverFunctionAdapter(function4))
        val threeCirclesPhase = fragment.binding.loaderView.threeCirclesPhase
        val viewLifecycleOwner7: LifecycleOwner = fragment.viewLifecycleOwner
        val function5 = ThreeCirclesPhaseHandler(fragment)
        threeCirclesPhase.observe(viewLifecycleOwner7, ObserverFunctionAdapter(function5))
        fragment.binding.loaderView.bindItems(fragment.connectingViewModel.items)
        val composeView: ComposeView = fragment.binding.composeView
        // Disposes the composition when the view tree lifecycle is destroyed, so a recreated view
        // gets a fresh composition.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent { ConnectingComposeContent(fragment)() }
        fragment.analytics.value.screenTracker.trackScreen(ScreenViewEvent.LOADER, emptyMap())
    }
}
