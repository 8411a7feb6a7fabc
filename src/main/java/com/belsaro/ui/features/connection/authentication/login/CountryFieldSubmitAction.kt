/*
 * Click handler for one form field. It stores that field's current value and focus on the shared
 * form model, then launches a coroutine that scrolls the field into view. The padding flag and
 * picker signal are passed on to the scrolling lambda unchanged.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package com.belsaro.ui.features.connection.authentication.login

import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CountryFieldSubmitAction(
    private val form: AuthorisationListModel,
    private val fieldId: String,
    private val scope: CoroutineScope,
    private val ishLayoutPaddingInitialized: Ref.BooleanRef,
    private val pickerClearanceSignal: Pair<List<String>, () -> Unit>?,
    private val bringIntoViewRequester: BringIntoViewRequester
) : () -> Unit {
    override fun invoke() {

        // Remember the focused field's current value, then scroll it into view.
        form.pendingFieldValue = form.fieldValues[fieldId]
        // Focus is recorded synchronously, before the coroutine starts, so the model already names
        // this field when scrolling runs.
        form.trackFieldFocus(fieldId)

        scope.launch {
            // The lambda is built and invoked at once inside the launched coroutine, so invoke
            // returns without waiting for the scroll.
            ScrollIntoViewOnDelayLambda(
                shouldDelay = ishLayoutPaddingInitialized,
                fieldsAndAction = pickerClearanceSignal,
                fieldName = fieldId,
                bringIntoViewRequester = bringIntoViewRequester
            )()
        }
    }
}
