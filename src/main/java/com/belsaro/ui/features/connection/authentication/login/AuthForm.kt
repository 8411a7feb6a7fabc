/*
 * Renders the login form as a column of inputs built from the field holders that the model's flow
 * emits, picking a phone input, a selector-opening input, an inline option selector or a text
 * input by each field's type. Field values, validation states and submit state live on
 * LoginFormViewModel, and the view callbacks report results back through a shared change counter
 * so that fields re-read their validation state. Keyboard visibility is written into a boolean
 * holder that the submit actions read. setFieldValue gives a new error the READY status and
 * handleBlur moves it to DISPLAYED, so an error appears once the field loses focus.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package com.belsaro.ui.features.connection.authentication.login

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import com.belsaro.analytics.events.UserActionEvent
import com.belsaro.data.network.responses.AuthFieldType
import com.belsaro.ui.components.OptionItem
import com.belsaro.ui.components.OptionSelector
import com.belsaro.ui.features.common.OptionPickerUiState

import kotlin.jvm.internal.Ref
import com.belsaro.analytics.track

/**
 * Appends a fixed suffix to the receiver, so "email" becomes "email-auth-field".
 */
internal fun String.authFieldId(): String = "$this-auth-field"

/**
 * onChange runs directly during composition rather than inside an effect, so it fires on every
 * recomposition of this function.
 */
@Composable
internal fun OnKeyboardVisibilityChangeEffect(onChange: (Boolean) -> Unit) {
    val ime = WindowInsets.ime
    val density = LocalDensity.current
    // The bottom IME inset in pixels for the current density; it is zero while the soft keyboard
    // is hidden.
    val imeHeight = ime.getBottom(density)
    onChange(imeHeight > 0)
}

@Suppress("LongMethod", "LongParameterList", "CyclomaticComplexMethod")
@Composable
internal fun AuthForm(
    modifier: Modifier = Modifier,
    userVerificationState: UserVerificationState = UserVerificationState(),
    authorisationListModel: LoginFormViewModel,
    optionPickerState: OptionPickerUiState,
    handleCountryFlagClick: () -> Unit,
    handleOptionSelectorClick: () -> Unit,
    passwordVisibilityToggle: () -> Unit = {},
    scrollState: Pair<List<String>, () -> Unit>? = null
) {
    // Scope tied to this composition and handed to the submit actions, so work they launch is
    // cancelled when the form leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // Shared holder so the submit handlers see later keyboard visibility updates
    val isKeyboardVisible = Ref.BooleanRef()

    OnKeyboardVisibilityChangeEffect { isKeyboardVisible.element = it }

    // Stays empty until the flow first emits, so the column draws no fields before that.
    val fieldList = remember { mutableStateOf<List<AuthFieldHolder>>(emptyList()) }
    // The field handlers change the form's field states; counting their calls recomposes the
    // fields, so a field shows its error once the user has left it.
    val fieldChanges = remember { mutableStateOf(0) }
    // Ignores the handler's result and only bumps the counter, which is why the handlers below can
    // return any type.
    val changed: (Any?) -> Unit = { fieldChanges.value++ }

    // Keyed on the flow instance: collection restarts if the model exposes a different flow and
    // stops when the form leaves composition.
    LaunchedEffect(authorisationListModel.readOnlyFieldHoldersFlow) {
        authorisationListModel.readOnlyFieldHoldersFlow.collect {
            fieldList.value = it
        }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // remember inside this loop is keyed by call position, so each requester belongs to the
        // field's place in the list rather than to its key.
        fieldList.value.forEach { fieldHolder ->
            val bringIntoViewRequester = remember { BringIntoViewRequester() }
            val fieldModifier = Modifier.fillMaxWidth()
                .bringIntoViewRequester(bringIntoViewRequester)
            val fieldType = fieldHolder.config
            val fieldId = fieldHolder.key

            // Types without their own branch here, such as EMAIL, fall through to the text input.
            when (fieldType.type) {
                AuthFieldType.PHONE -> {
                    // Reading fieldChanges.value inside let subscribes this call to the counter,
                    // so any change or blur handler's bump recomputes getFieldUiState for the
                    // field.
                    AuthFormPhoneField(
                        modifier = fieldModifier,
                        fieldHolder = fieldHolder,
                        fieldStateValue = fieldChanges.value.let { authorisationListModel.getFieldUiState(fieldId) },
                        selectedCountryState = authorisationListModel.countryCode,
                        onCountryFlagChanged = { id, value -> CountryFlagAction(authorisationListModel)(id, value).also(changed) },
                        onCountryFieldSubmit = CountryFieldSubmitAction(
                            authorisationListModel,
                            fieldId,
                            coroutineScope,
                            isKeyboardVisible,
                            scrollState,
                            bringIntoViewRequester
                        ),
                        onBlurred = { id -> BlurHandler(authorisationListModel)(id).also(changed) },
                        onPhoneNumberClicked = handleCountryFlagClick
                    )
                }

                // The label is the title of the field's verified entry, or an empty string when
                // nothing is verified for this id yet.
                AuthFieldType.SELECT -> {
                    AuthFormSelectField(
                        modifier = fieldModifier,
                        fieldHolder = fieldHolder,
                        fieldLabelValue =
                        authorisationListModel.verifiedFields[fieldId]?.title.orEmpty(),
                        onOptionPickerClicked =
                        SelectorClickHandler(optionPickerState, authorisationListModel,
                            handleOptionSelectorClick
                        )
                    )
                }

                AuthFieldType.SECONDARY_SELECT -> {
                    // A field whose config has no values yields an empty option list rather than
                    // failing.
                    val options = fieldHolder.config.values?.map {
                        OptionItem(it.key, it.value.value, true)
                    } ?: emptyList()
                    OptionSelector(
                        options = options,
                        selectedId = authorisationListModel.verifiedFields[fieldId]?.id,
                        onSelect = AuthFieldValueChangeLambda(
                            form = authorisationListModel,
                            fieldId = fieldId,
                            onChanged = passwordVisibilityToggle
                        )
                    )
                }

                else -> {
                    // The state is tracked only for ids in touchedFieldIds; submit falls back to
                    // Pair(null, false) when no scrollState is given.
                    AuthFormTextField(
                        modifier = fieldModifier,
                        fieldHolder = fieldHolder,
                        shouldTrackState = authorisationListModel.touchedFieldIds.contains(fieldId),
                        fieldStateValue = fieldChanges.value.let { authorisationListModel.getFieldUiState(fieldId) },
                        onHasFocusChanged = { id, value ->
                            SetValueForReference(authorisationListModel)(id, value).also(changed)
                        },
                        onFieldSubmitted = HandleFocusReference(
                            form = authorisationListModel,
                            fieldId = fieldId,
                            scope = coroutineScope,
                            focused = isKeyboardVisible,
                            errorPair = scrollState ?: Pair(null, false),
                            bringIntoViewRequester = bringIntoViewRequester
                        ),
                        onFieldBlurred = { id -> AuthFormBlurHandler(authorisationListModel)(id).also(changed) },
                        onPasswordVisibilityValueChanged =
                        PasswordDisplayChangeAdapter(authorisationListModel)
                    )
                }
            }
        }
    }
}

/**
 * Hosts the view from FloatingHintEditTextFactory; AndroidView applies the AuthFieldBinder after
 * creating the view and again whenever recomposition supplies a new binder, which is how fresh
 * validation states reach the view.
 */
@Suppress("UNUSED_PARAMETER", "LongMethod", "LongParameterList")
@Composable
private fun AuthFormTextField(
    modifier: Modifier = Modifier,
    fieldHolder: AuthFieldHolder,
    shouldTrackState: Boolean,
    fieldStateValue: ValidationState,
    onHasFocusChanged: (String, String) -> Any?,
    onFieldSubmitted: () -> Unit,
    onFieldBlurred: (String) -> Any?,
    onPasswordVisibilityValueChanged: (String, Boolean) -> Unit
) {
    val fieldId = fieldHolder.key
    val config = fieldHolder.config

    AndroidView(
        factory = FloatingHintEditTextFactory,
        modifier = modifier,
        update =
        AuthFieldBinder(
            fieldId,
            config,
            fieldStateValue,
            onFieldSubmitted,
            shouldTrackState,
            onHasFocusChanged,
            onFieldBlurred,
            onPasswordVisibilityValueChanged
        )
    )
}

/**
 * Hosts the phone view from ContextViewFactory.instance and rebinds it through PhoneInputBinder
 * with the current country and validation state on each update.
 */
@Suppress("LongParameterList", "UNUSED_PARAMETER", "LongMethod", "MagicNumber")
@Composable
private fun AuthFormPhoneField(
    modifier: Modifier = Modifier,
    fieldHolder: AuthFieldHolder,
    fieldStateValue: ValidationState,
    selectedCountryState: String,
    onCountryFlagChanged: (String, String) -> Any?,
    onCountryFieldSubmit: () -> Unit,
    onBlurred: (String) -> Any?,
    onPhoneNumberClicked: () -> Unit
) {
    val fieldId = fieldHolder.key
    val fieldConfig = fieldHolder.config

    AndroidView(
        factory = ContextViewFactory.instance,
        modifier = modifier,
        update =
        PhoneInputBinder(
            fieldHolder,
            selectedCountryState,
            fieldConfig,
            fieldStateValue,
            onCountryFieldSubmit,
            onBlurred,
            fieldId,
            onCountryFlagChanged,
            onPhoneNumberClicked
        )
    )
}

/**
 * Hosts the selector view; SelectorInputBinder gives it the current label and the handler that
 * opens the option picker.
 */
@Suppress("UnusedParameter", "LongMethod", "LongParameterList")
@Composable
private fun AuthFormSelectField(
    modifier: Modifier = Modifier,
    fieldHolder: AuthFieldHolder,
    fieldLabelValue: String,
    onOptionPickerClicked: (AuthFieldHolder) -> Unit,
) {
    AndroidView(
        factory = SelectorInputFactory,
        modifier = modifier,
        update =
        SelectorInputBinder(
            fieldHolder,
            fieldLabelValue,
            onOptionPickerClicked
        )
    )
}

/**
 * Stores the raw value, re-validates it, updates the field's error entry and submit state, then
 * returns the state to show.
 */
internal fun LoginFormViewModel.setFieldValue(
    fieldId: String,
    value: String
): ValidationState {
    // Only runs when a tracker is present; the safe call skips it otherwise.
    this.analyticsTracker?.isBlockingValidity = false
    this.fieldValues[fieldId] = value

    // A non-null result means the new value is invalid; null means it passes.
    val field = getFieldError(fieldId)

    // A new error never starts as displayed: no previous entry or an IDLE one gives READY, while
    // an error already DISPLAYED keeps that status with the new text, so the message stays visible
    // as the user edits.
    if (field != null) {
        val status =
            if (this.fieldStates[fieldId]?.status == LoginState.IDLE) {
                LoginState.READY
            } else {
                this.fieldStates[fieldId]?.status ?: LoginState.READY
            }
        this.fieldStates[fieldId] = AuthFieldError(field, status)
    } else {
        // A valid value drops the entry, so a shown error disappears as soon as the input becomes
        // valid.
        this.fieldStates.remove(fieldId)
    }

    // Runs after the field state is written, so the submit state sees this field's new error or
    // its absence.
    this.updateSubmitState(fromPending = false)
    return this.getFieldUiState(fieldId)
}

/**
 * Promotes the field's pending error to DISPLAYED and reports email or phone errors to analytics,
 * then returns the state to show.
 */
@Suppress("NestedBlockDepth")
internal fun LoginFormViewModel.handleBlur(fieldId: String): ValidationState {
    val value = this.fieldValues[fieldId]
    // The update is tracked only when the value differs from pendingFieldValue, so leaving a field
    // unchanged records nothing.
    if (value != this.pendingFieldValue) {
        trackFieldUpdated(fieldId)
    }

    val state = this.fieldStates[fieldId]

    // IDLE errors and fields without an entry stay hidden; any other status becomes DISPLAYED with
    // its text kept.
    if (state != null && state.status != LoginState.IDLE) {
        this.fieldStates[fieldId] = AuthFieldError(state.text, LoginState.DISPLAYED)

        // The holder is looked up only to learn the field's type; if no holder has this key the
        // type is null and nothing is tracked.
        val field = this.getFieldHolders().find { fieldItem -> fieldItem.key == fieldId }
        when (field?.config?.type) {
            AuthFieldType.EMAIL -> trackEventManager.analytics.track(UserActionEvent.EMAIL_ERROR, emptyMap())
            AuthFieldType.PHONE -> trackEventManager.analytics.track(UserActionEvent.PHONE_NUMBER_ERROR, emptyMap())
            else -> {}
        }
    }

    return this.getFieldUiState(fieldId)
}
