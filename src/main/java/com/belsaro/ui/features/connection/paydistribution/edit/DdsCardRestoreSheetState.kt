/*
 * Bottom sheet controller for card restore, holding a title flow, a plain string value and the
 * logger used for screen events.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import com.belsaro.analytics.ConnectionEventLogger
import com.belsaro.ui.components.bottomsheet.BottomSheetController
import kotlinx.coroutines.flow.MutableStateFlow

internal class DdsCardRestoreSheetState(
    val screenEventManager: ConnectionEventLogger,
) : BottomSheetController() {
    val valueFlow = MutableStateFlow("")
    var value: String = ""

    /** The card id the restore acts on. */
    var text: String
        get() = value
        set(newValue) {
            value = newValue
        }
}
