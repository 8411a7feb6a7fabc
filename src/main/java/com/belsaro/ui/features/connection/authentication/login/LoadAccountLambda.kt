/*
 * Each call launches a new coroutine that animates the scroll to the bottom. It reads maxValue
 * when the coroutine starts.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LoadAccountLambda(
    val scope: CoroutineScope,
    val scrollState: ScrollState
) : Function0<Unit> {
    override fun invoke() {
        scope.launch {
            scrollState.animateScrollTo(scrollState.maxValue)
        }
    }
}
