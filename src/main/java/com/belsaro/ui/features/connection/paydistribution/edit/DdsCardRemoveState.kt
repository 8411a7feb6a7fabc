package com.belsaro.ui.features.connection.paydistribution.edit

import com.belsaro.analytics.ConnectionEventLogger
import com.belsaro.ui.components.bottomsheet.BottomSheetController
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Both text and valueFlow start empty.
 */
class DdsCardRemoveState internal constructor(
    internal val screenEventManager: ConnectionEventLogger
) : BottomSheetController() {

    var text = ""
    val valueFlow = MutableStateFlow("")

    /** Name under which the removal sheet's tracking reads the logger. */
    internal val eventLogger: ConnectionEventLogger
        get() = screenEventManager

    /** The removal is confirmed: the sheet closes and the host gets the UI event. */
    fun trackRemoveClicked() {
        dismiss()
        screenEventManager.uiEventsDispatcher.dispatch("dds card removal - remove clicked")
    }
}
