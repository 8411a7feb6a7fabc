/*
 * When a field gains focus, its stored value is saved as pending and the focus is tracked. A
 * coroutine then scrolls the field into view after a delay.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package com.belsaro.ui.features.connection.authentication.login

import androidx.compose.foundation.relocation.BringIntoViewRequester
import com.belsaro.ui.global.models.UiString
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class HandleFocusReference(
    val form: LoginFormViewModel,
    val fieldId: String,
    val scope: CoroutineScope,
    val focused: Ref.BooleanRef,
    val errorPair: Pair<*, *>,
    val bringIntoViewRequester: BringIntoViewRequester
) :
    Function0<Unit> {
    override fun invoke() {
        // A missing entry in fieldValues stores null here.
        form.pendingFieldValue = form.fieldValues[fieldId]
        form.trackFieldFocus(fieldId)
        val onFocusChange: BringIntoViewRequester = bringIntoViewRequester
        scope.launch {
            val requestError: Any? = errorPair.component1()
            val options: Any? = errorPair.component2()

            // The focused ref is read inside the coroutine, not when invoke runs. For example, if
            // it is false and errorPair is (UiString, true), the wait is 250 ms. If it is false
            // and the first value is not a UiString, the wait is 140 ms.
            val delayTimeMs: Long =
                if (focused.element) {
                    0
                } else if (requestError is UiString && (options as Boolean)) {
                    250
                } else {
                    140
                }
            if (delayTimeMs > 0) {
                delay(delayTimeMs)
            }
            onFocusChange.bringIntoView()
        }
    }
}
