package com.belsaro.ui.features.connection.authentication.login

import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CountryFieldSubmitAction(
    private val form: AuthorisationListModel,
    private val fieldId: String,
    private val scope: CoroutineScope,
    private val ishLayoutPaddingInitialized: Ref.BooleanRef,
    private val pickerClearanceSignal: Pair<*, *>,
    private val bringIntoViewRequester: BringIntoViewRequester
) : () -> Unit {
    override fun invoke() {

        // Remember the focused field's current value, then scroll it into view.
        form.pendingFieldValue = form.fieldValues[fieldId]
        // These steps run synchronously, so the pending value and launched mark are already set
        // before the scroll coroutine starts.
        form.markFieldLaunched(fieldId)

        // The scroll runs in scope, so invoke returns without waiting for it.
        scope.launch {
            ScrollIntoViewOnDelayLambda(
                ishLayoutPaddingInitialized = ishLayoutPaddingInitialized,
                pickerClearanceSignal = pickerClearanceSignal,
                id = fieldId,
                bringIntoViewRequester = bringIntoViewRequester
            )
        }
    }
}
