/*
 * Runs LoginViewModel.fetchAccount with a null id and returns its result.
 */
package com.belsaro.ui.features.connection.authentication.login

internal class LoadItemContinuation(
    val viewModel: LoginViewModel
) {


    suspend fun invokeSuspend(): Any? {
        return this.viewModel.fetchAccount(null)
    }
}
