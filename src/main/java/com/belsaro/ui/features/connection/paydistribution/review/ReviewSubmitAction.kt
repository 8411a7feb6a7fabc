/*
 * Suspending extension that submits the reviewed pay distribution. After a short pause it sends
 * the request and starts the logo and pulse animations. It then arms a delayed fallback that
 * navigates to the link step, and it watches the combined status so it can move to success or
 * error instead. Whichever happens first wins, because a handled status cancels the fallback job.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import androidx.lifecycle.lifecycleScope
import com.belsaro.data.network.requests.DdsSubmitRequest
import com.belsaro.data.network.responses.ErrorMapping
import com.belsaro.ui.utils.LinkNavigator
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun PayDistributionEntireAllocFragment.submitReview() {
    delay(350L)

    if (isCardMode) {
        // Card mode requires an item id, and the !! throws if the app state has none.
        val allocation = ddsModel.appState.itemId()!!
        // Only entries that are not excluded are sent as cards
        val assetReport =
            ddsModel.suggestedPayDistribution.distribution?.allocations?.filter { !it.state.isExcluded }
                ?.map { DdsSubmitRequest.Card(it.id) }
        linkItemModel.submitRequest(
            DdsSubmitRequest(
                allocation = DdsSubmitRequest.DdsUpdate(
                    allocation,
                    null,
                    assetReport
                )
            )
        )
    } else {
        linkItemModel.submitRequest(getAllocation().toRequest())
    }

    startLogoAnimation(1.0f)

    startPulseAnimation()

    // Fallback: if no status is handled within delayMillis, the screen becomes visible, the status
    // is marked pending, and navigation goes to the link step anyway.
    verifyJob = lifecycleScope.launch {
        delay(getAllocation().delayMillis)
        visible = true
        getSharedModel().status = ErrorMapping.ConnectionStatus.CONNECTION_PENDING.raw
        LinkNavigator.navigateToLinkStep(this@submitReview, getSharedModel(), null)
    }

    // Observe the combined status and react once to the first update after the initial value
    var stateHandled = false
    // The observer stays registered for the view's lifetime; stateHandled only makes later
    // emissions return early.
    var isInitialState = true
    dataCombiner.statusLiveData(lifecycleScope).observe(viewLifecycleOwner) { state ->
        if (stateHandled) return@observe

        // Skip the value delivered right after observing
        if (isInitialState) {
            isInitialState = false
            return@observe
        }
        stateHandled = true

        // State arrived - cancel the pending verify job
        verifyJob?.cancel()
        verifyJob = null

        when (state) {
            is ApiStatus.Success -> {
                getSharedModel().status = state.response.account.status
                endLogoAnimation()

                val successState =
                    UiStateFactory.forConnectionStatus(state.response.account.status)
                getSharedModel().updateFromUi(successState, state.response.uiMessage)
                toSuccess(state.response.uiMessage!!)
                showAwaitingDelivery()
                setupSuccessListeners()
            }

            is ApiStatus.Failure -> {
                verifyJob = null
                failLogoAnimation()

                // A 409 failure code switches on the add-another flow, and any other code switches
                // it off.
                getSharedModel().isAddAnotherFlow = state.code == 409
                getSharedModel().htmlLinkEvent(state.response?.uiMessage)
                getSharedModel().uiState(UiStateFactory.forFailure(state.code))
                linkItemModel.state = SignableState.CONFIGURED

                visible = true
                // The status falls back to pending when the failure carries no response or no
                // account.
                getSharedModel().status = state.response?.account?.status
                    ?: ErrorMapping.ConnectionStatus.CONNECTION_PENDING.raw
                LinkNavigator.navigateToErrorLink(this@submitReview, getSharedModel())
            }
        }
    }
}
