package com.belsaro.ui.features.connection.connecting

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belsaro.LinkSession
import com.belsaro.data.network.responses.ListResponse
import com.belsaro.ui.components.bottomsheet.progressinterruption.ProgressInterruptionState
import com.belsaro.ui.model.LoaderAnimationPhase

internal class ConnectingViewModel(
    val belsaroConfig: LinkSession,
    val progressInterruptionBottomSheetState: ProgressInterruptionState,
) : ViewModel() {

    val displayLiveData: MutableLiveData<LoaderAnimationPhase>

    val percentLiveData: MutableLiveData<Int>

    val interruptedLiveData: MutableLiveData<Boolean>

    /**
     * Read as milliseconds by EtaTextUpdater.
     */
    var selectedIndex: Int = 0

    var selectedCount: Int = 0

    val combinedLiveData: MediatorLiveData<Pair<LoaderAnimationPhase, Int>>

    var items: List<Any> = emptyList()

    /**
     * A plain field separate from interruptedLiveData; EtaTextUpdater reads this one, not the
     * LiveData.
     */
    var isInterrupted: Boolean = false

    /**
     * Stays empty until set; inserted into the "still processing" label.
     */
    var itemName: String = ""

    init {
        displayLiveData = MutableLiveData<LoaderAnimationPhase>()
        percentLiveData = MutableLiveData<Int>()
        // Starts false rather than null, though the updater treats both as not interrupted.
        interruptedLiveData = MutableLiveData<Boolean>(false)
        combinedLiveData = MediatorLiveData<Pair<LoaderAnimationPhase, Int>>()
        // All three sources share one updater, so any change recomputes the pair from the current
        // values of all three.
        val connectingStatusUpdater: ConnectingStatusUpdater = ConnectingStatusUpdater(this, combinedLiveData)
        val phaseChangeCallback: PhaseChangeCallback = PhaseChangeCallback(connectingStatusUpdater)
        combinedLiveData.addSource<LoaderAnimationPhase>(displayLiveData, FunctionObserver<LoaderAnimationPhase>(phaseChangeCallback))
        val integerCallback: IntegerCallback = IntegerCallback(connectingStatusUpdater)
        combinedLiveData.addSource<Int>(percentLiveData, FunctionObserver<Int>(integerCallback))
        val booleanCallback: BooleanCallback = BooleanCallback(connectingStatusUpdater)
        combinedLiveData.addSource<Boolean>(interruptedLiveData, FunctionObserver<Boolean>(booleanCallback))
    }

    /**
     * The number of visible dots after the header's subtitle (0 to 3), the Int of
     * [combinedLiveData].
     */
    val dotsCount: MutableLiveData<Int>
        get() = percentLiveData

    val progressInterruptionState: ProgressInterruptionState
        get() = progressInterruptionBottomSheetState

    /**
     * Sets the screen up for what it waits for. A new login ([ConnectingInProgress]) walks the
     * three circles through encrypting, sending and awaiting the response, with the item's
     * estimate (then "still processing") and timeout (then the pending screen). Every other config
     * follows a submitted answer or pay distribution change with one processing phase and a single
     * circle.
     * The phases do not depend on [details], the id of the account the next screens are about.
     */
    fun configure(
        config: LinkItemConnectingConfig,
        linkItem: ListResponse.DataPartner,
        @Suppress("UNUSED_PARAMETER") details: String?,
    ) {
        itemName = linkItem.name
        val connecting = belsaroConfig.response?.internal?.screens?.connecting
        // Seconds: the item's features first, the SDK config's connecting screen after that.
        val etaSeconds = linkItem.features?.authEtaSeconds ?: connecting?.timeout1 ?: 0
        val timeoutSeconds = linkItem.features?.authTimeoutSeconds ?: connecting?.timeout2 ?: 0
        selectedIndex = etaSeconds * 1000
        selectedCount = timeoutSeconds * 1000
        if (config is ConnectingInProgress) {
            isInterrupted = true
            val first = (connecting?.firstCircleLoadingSeconds ?: 2) * 1000
            val second = (first * (connecting?.secondCircleLoadingCoefficient ?: 1f)).toInt()
            // The third circle fills until the timeout, when the pending screen shows.
            items = listOf(first, second, maxOf(selectedCount - first - second, 1000))
            displayLiveData.value = LoaderAnimationPhase.encrypting
        } else {
            isInterrupted = false
            items = listOf(maxOf(selectedCount, 1000))
            displayLiveData.value = when (config) {
                is ConnectingSucceeded, is DirectDepositConfig -> LoaderAnimationPhase.updatingDepositSettings
                is PayoutSettingsConfig -> LoaderAnimationPhase.updatingPayoutSettings
                is ConnectingRetry, is ConnectingFailed -> LoaderAnimationPhase.updating
                else -> LoaderAnimationPhase.confirming
            }
        }
        percentLiveData.value = 0
    }
}
