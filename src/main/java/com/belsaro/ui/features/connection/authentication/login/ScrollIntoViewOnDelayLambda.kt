/*
 * Optionally waits, then either runs the caller's action when this field is one of the listed
 * names or scrolls this field into view.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlin.Pair
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

@OptIn(ExperimentalFoundationApi::class)
internal class ScrollIntoViewOnDelayLambda(
    private val shouldDelay: Ref.BooleanRef,
    private val fieldsAndAction: Pair<List<String>, () -> Unit>?,
    private val fieldName: String,
    private val bringIntoViewRequester: BringIntoViewRequester,
) {
    suspend operator fun invoke() {
        // The 400 ms wait happens only when shouldDelay.element is false.
        if (!shouldDelay.element) {
            delay(400)
        }
        val fields = fieldsAndAction?.first
        if (fieldsAndAction != null && fields != null) {
            // With fields [email, phone] and fieldName email, the action runs instead of
            // bringIntoView; with a null pair or an unlisted name, the field is brought into view.
            if (fieldName in fields) {
                fieldsAndAction.second()
            } else {
                bringIntoViewRequester.bringIntoView()
            }
        } else {
            bringIntoViewRequester.bringIntoView()
        }
    }
}
