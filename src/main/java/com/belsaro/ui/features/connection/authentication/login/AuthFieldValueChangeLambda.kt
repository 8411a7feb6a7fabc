package com.belsaro.ui.features.connection.authentication.login

import com.belsaro.ui.model.OptionPickerItem

/**
 * Lambda that handles field value changes.
 */
internal class AuthFieldValueChangeLambda(
    val form: LoginFormViewModel,
    val fieldId: String,
    val onChanged: () -> Unit
) : Function1<String, Unit> {
    override fun invoke(newValue: String) {
        val newState = OptionPickerItem(newValue, "")

        // Track the update
        if (form.verifiedFields[fieldId] != newState) {
            // Tracked only when the new entry differs from the stored one, so repeating the same
            // value records nothing.
            form.trackFieldUpdated(fieldId)
        }

        // Store by field id
        form.verifiedFields[fieldId] = newState
        form.updateFieldsState(fromPending = false)
        onChanged()
    }
}
