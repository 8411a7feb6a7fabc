/*
 * A bottom sheet controller that also holds the session's user name and the event logger, which
 * the delete-all confirmation sheet reads.
 */
package com.belsaro.ui.features.forms

import com.belsaro.LinkSession
import com.belsaro.analytics.ConnectionEventLogger
import com.belsaro.ui.components.bottomsheet.BottomSheetController

internal class DeleteAllSheetState(config: LinkSession, screenEventManager: ConnectionEventLogger) :
    BottomSheetController() {
    /**
     * Used as the format argument of the confirmation sheet's subtitle.
     */
    val configValue = config.userName
    val analytics = screenEventManager
}
