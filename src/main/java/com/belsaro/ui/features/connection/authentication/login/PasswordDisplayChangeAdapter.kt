/*
 * Handles password reveal toggles from auth fields: revealing logs a PASSWORD_SHOWED event and
 * adds the field id to model.touchedFieldIds, while hiding removes the id without logging.
 */
package com.belsaro.ui.features.connection.authentication.login

import com.belsaro.analytics.events.UserActionEvent

internal class PasswordDisplayChangeAdapter(
    private val model: AuthorisationListModel,
) : (String, Boolean) -> Unit {
    override fun invoke(fieldId: String, isVisible: Boolean) {
        if (isVisible) {
            model.trackEventManager.tracker.track(UserActionEvent.PASSWORD_SHOWED, emptyMap())
        }
        if (isVisible) {
            model.touchedFieldIds.add(fieldId)
        } else {
            model.touchedFieldIds.remove(fieldId)
        }
    }
}
