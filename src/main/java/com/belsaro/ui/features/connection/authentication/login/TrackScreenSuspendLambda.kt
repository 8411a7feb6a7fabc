/*
 * Calls trackScreen from a suspending block that takes a coroutine scope, and never uses that
 * scope.
 */
package com.belsaro.ui.features.connection.authentication.login

import kotlinx.coroutines.CoroutineScope

internal class TrackScreenSuspendLambda(
    val viewModel: LoginViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.trackScreen()
    }
}
