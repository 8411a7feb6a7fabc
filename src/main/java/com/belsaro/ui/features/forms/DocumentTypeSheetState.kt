/*
 * Bottom sheet controller that keeps the current document type. When the sheet is hidden, it logs
 * a cancel action for that type.
 */
package com.belsaro.ui.features.forms

import com.belsaro.analytics.ConnectionEventLogger
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.analytics.events.UserActionEvent
import com.belsaro.analytics.track
import com.belsaro.ui.components.bottomsheet.BottomSheetController

internal class DocumentTypeSheetState(val screenEventManager: ConnectionEventLogger, val trackEventManager: LinkEventTracker) : BottomSheetController() {
    /**
     * Empty until it is set, and sent as it stands in the cancel event.
     */
    var documentType: String = ""

    override fun onHidden() {
        trackEventManager.analytics.track(UserActionEvent.DOC_UPLOAD_ACTION_SET, mapOf("documentType" to this.documentType, "action" to "cancel"))
    }
}
