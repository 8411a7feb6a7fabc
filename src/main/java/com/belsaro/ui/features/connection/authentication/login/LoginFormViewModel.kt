/*
 * Holds the state of a login form whose fields come from a partner's configuration. updateFields
 * stores the field configs and the country code, then calls updateFieldsState. That call filters
 * the visible fields against the current values, records an IDLE validation error for each visible
 * field that has no error yet, and then calls updateSubmitState. updateSubmitState sets
 * submitEnabled and expanded. Typed text, picked options and errors are kept in separate maps
 * keyed by field id, and screens read or change them through the exposed views. An error's message
 * reaches the UI only when its state is DISPLAYED.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.lifecycle.ViewModel
import com.belsaro.R
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.analytics.events.UserActionEvent
import com.belsaro.common.extensions.isValidEmail
import com.belsaro.data.network.responses.AuthFieldType
import com.belsaro.data.network.responses.ListResponse
import com.belsaro.ui.global.models.Resource
import com.belsaro.ui.model.OptionPickerItem
import com.google.i18n.phonenumbers.PhoneNumberUtil
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import com.belsaro.analytics.track

internal class LoginFormViewModel(
    internal val trackEventManager: LinkEventTracker
) : ViewModel() {

    /**
     * Replaced in updateFields when the pending value differs from its id, and cleared when that
     * value is null.
     */
    internal var analyticsTracker: AnalyticsTracker? = null
    internal var loginState: LoginStateBase? = null

    private val fieldsFlow: MutableStateFlow<List<AuthFieldHolder>> = MutableStateFlow(emptyList())
    val fieldsState: StateFlow<List<AuthFieldHolder>> = fieldsFlow

    /**
     * The full ordered list of key/config pairs; fieldsFlow only holds the subset whose selection
     * condition matches.
     */
    private var fieldConfigs = emptyList<Pair<String, ListResponse.DataPartner.AuthField>>()
    val submitEnabled: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Region used when parsing phone values; empty until updateFields first runs.
     */
    var countryCode = ""
        private set
    /**
     * Typed text only; options picked for select fields are kept in selectedOptions.
     */
    internal val fieldValues = LinkedHashMap<String, String>()
    private val selectedOptions = LinkedHashMap<String, OptionPickerItem>()
    private val fieldIds = LinkedHashSet<String>()
    /**
     * Once a key has an entry, updateFieldsState does not revalidate it; only removal, here or
     * through fieldStates, makes it check again.
     */
    private val fieldErrors = LinkedHashMap<String, AuthFieldError>()
    val expanded: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /** The value a field had when it got the focus, to tell on blur whether it changed. */
    var pendingFieldValue: String? = null
    var dataPartner: ListResponse.DataPartner? = null

    fun updateFields(
        countryCode: String,
        pendingValue: String?,
        fields: List<Pair<String, ListResponse.DataPartner.AuthField>>,
    ) {
        this.fieldConfigs = fields
        // The same pending id keeps the existing tracker, so its state survives repeated updates.
        if (pendingValue != null && analyticsTracker?.id != pendingValue) {
            analyticsTracker = AnalyticsTracker(pendingValue)
        } else if (pendingValue == null) {
            analyticsTracker = null
        }
        if (this.countryCode != countryCode) {
            this.countryCode = countryCode
            // Phone values depend on the country code, so they are reset when it changes
            for (pair in fields) {
                if (pair.second.type() == AuthFieldType.PHONE) {
                    fieldValues.remove(pair.first)
                    fieldErrors.remove(pair.first)
                }
            }
        }
        // A pending value blocks submission (see updateSubmitState).
        updateFieldsState(pendingValue != null)
    }

    fun getFieldHolders(): List<AuthFieldHolder> = fieldsFlow.value

    /**
     * Map.plus lets the right side win, so a picked option's id replaces typed text under the same
     * key.
     */
    fun collectFieldValues(): Map<String, String> =
        fieldValues + selectedOptions.mapValues { it.value.id }

    fun updateFieldsState(fromPending: Boolean) {
        val values = collectFieldValues()
        fieldsFlow.value = fieldConfigs.mapNotNull { pair ->
            if (OptionMatchKt.matchesSelection(pair, values)) AuthFieldHolder(pair.first, pair.second) else null
        }
        for (key in getFieldHolders().map { it.key }) {
            // An existing error, DISPLAYED or not, is kept as is; a valid field simply gets no
            // entry.
            if (fieldErrors[key] == null) {
                val error = validateField(key)
                if (error != null) {
                    fieldErrors[key] = AuthFieldError(error, FieldValidationState.IDLE)
                }
            }
        }
        updateSubmitState(fromPending)
    }

    fun trackFieldFocus(fieldId: String) {
        val holder = getFieldHolders().firstOrNull { it.key == fieldId } ?: return
        val fieldLabel = holder.config.label()
        val fieldType = holder.config.type()
        trackEventManager.analytics.track(
            UserActionEvent.LOGIN_FOCUS,
            mapOf("fieldId" to fieldId, "fieldLabel" to fieldLabel, "fieldType" to fieldType)
        )
    }

    fun trackCredentialsUpdated(fieldId: String) {
        val holder = getFieldHolders().firstOrNull { it.key == fieldId } ?: return
        val fieldLabel = holder.config.label()
        val fieldType = holder.config.type()
        trackEventManager.analytics.track(
            UserActionEvent.LOGIN_CREDENTIALS_UPDATED,
            mapOf("fieldId" to fieldId, "fieldLabel" to fieldLabel, "fieldType" to fieldType)
        )
    }

    /**
     * Missing values read as an empty string, and IDLE errors give no message.
     */
    fun getFieldState(fieldId: String): FieldUiState {
        val value = fieldValues[fieldId] ?: ""
        val error = fieldErrors[fieldId]
        val message = when (error?.state) {
            FieldValidationState.DISPLAYED -> error?.message
            else -> null
        }
        return FieldUiState(value, message)
    }

    /**
     * Returns null for keys that are not visible. Every type except SELECT needs at least 2
     * non-blank characters, and a type-specific error replaces that one. For example, an EMAIL
     * value "a" first fails the length check and then ends as the invalid-email error. An empty
     * PHONE value finds no number, so it gets the invalid-phone error.
     */
    fun validateField(fieldId: String): Resource? {
        val holder = getFieldHolders().firstOrNull { it.key == fieldId } ?: return null
        val value = fieldValues[fieldId] ?: ""
        val type = holder.config.type()
        var error = if (type != AuthFieldType.SELECT && value.trim().length < 2) {
            Resource(R.string.arg_login_validation_minimum_characters, emptyList())
        } else {
            null
        }
        val typeError = when (type) {
            AuthFieldType.EMAIL -> if (!value.isValidEmail()) {
                Resource(R.string.arg_login_validation_invalid_email, emptyList())
            } else {
                null
            }

            AuthFieldType.PHONE -> {
                val util = PhoneNumberUtil.getInstance()
                // Looks for numbers in the text using countryCode as the default region; only the
                // first match is checked for validity.
                val parsed = util.findNumbers(value, countryCode)
                val match = parsed.firstOrNull()
                if (!(match?.let { util.isValidNumber(it.number()) } ?: false)) {
                    Resource(R.string.arg_login_validation_invalid_phone, emptyList())
                } else {
                    null
                }
            }

            else -> null
        }
        if (typeError != null) {
            error = typeError
        }
        return error
    }

    /**
     * Blocks submission when any visible field is invalid. A select field counts as invalid when
     * no option is picked for it, or when it is the only visible field. Any other field counts as
     * invalid when it has an error entry, whatever that entry's state.
     */
    fun updateSubmitState(fromPending: Boolean) {
        var canSubmit: Boolean = false

        val invalidField = getFieldHolders().firstOrNull { field ->
            when (field.config.type()) {
                AuthFieldType.SELECT, AuthFieldType.SECONDARY_SELECT ->
                    !(selectedOptions[field.key] != null && getFieldHolders().size != 1)

                else -> fieldErrors[field.key] != null
            }
        }

        if (invalidField == null && !fromPending) {
            canSubmit = true
        }

        this.submitEnabled.value = canSubmit

        // With three visible fields the form expands even if it cannot be submitted; with two and
        // an error it stays collapsed.
        val supportsOtp = getFieldHolders().size >= 3 || canSubmit
        if (this.expanded.value != supportsOtp) {
            this.expanded.value = supportsOtp
        }
    }

    // The login screens read the form state through these names.
    val readOnlyFieldHoldersFlow: StateFlow<List<AuthFieldHolder>> get() = fieldsState
    val canSubmitFlow: StateFlow<Boolean> get() = submitEnabled
    /**
     * These are live mutable views, so edits made through them change the maps this class
     * validates against.
     */
    val verifiedFields: MutableMap<String, OptionPickerItem> get() = selectedOptions
    val touchedFieldIds: MutableSet<String> get() = fieldIds
    val fieldStates: MutableMap<String, AuthFieldError> get() = fieldErrors

    /** The login help action of the chosen form: a URL to open, a sheet of reset links or login help. */
    var fieldLoader: LoginStateBase?
        get() = loginState
        set(value) {
            loginState = value
        }

    var selectedAccount: ListResponse.DataPartner?
        get() = dataPartner
        set(value) {
            dataPartner = value
        }

    fun getFieldUiState(fieldId: String): ValidationState = getFieldState(fieldId)

    fun getFieldError(fieldId: String): Resource? = validateField(fieldId)

    fun trackFieldUpdated(fieldId: String) = trackCredentialsUpdated(fieldId)

    /** Stores an option picked for a select field, tracking it when it differs from the stored one. */
    fun updateVerifiedField(fieldId: String, value: OptionPickerItem) {
        // The first pick is tracked too, because the stored value is null at that point; tracking
        // is skipped when the field is not visible.
        if (selectedOptions[fieldId] != value) {
            trackFieldUpdated(fieldId)
        }
        // Does not refresh fieldsFlow or the submit state by itself.
        selectedOptions[fieldId] = value
    }
}
