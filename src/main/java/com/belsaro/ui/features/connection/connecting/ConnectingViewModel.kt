package com.belsaro.ui.features.connection.connecting

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belsaro.LinkSession
import com.belsaro.ui.components.bottomsheet.progressinterruption.ProgressInterruptionState
import com.belsaro.ui.model.LoaderAnimationPhase

class ConnectingViewModel(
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
}
