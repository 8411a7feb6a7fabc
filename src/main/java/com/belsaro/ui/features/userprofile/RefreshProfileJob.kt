/*
 * Chooses how to refresh the profile from the registration in app state. When the registration is
 * enabled, it starts the polling loop in the view model scope. Otherwise it immediately publishes
 * account items built from current state, sets the banner to EMPTY and signals the initial load.
 * It then reloads accounts in the given scope. Errors thrown while choosing or launching are
 * posted to the view model's errors.
 */
package com.belsaro.ui.features.userprofile

import androidx.lifecycle.viewModelScope
import com.belsaro.ui.features.connection.authentication.login.ErrorPoster
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class RefreshProfileJob(
    private val scope: CoroutineScope,
    private val viewModel: UserProfileViewModel,
) {
    fun execute() {
        try {
            val integration = viewModel.appState.registration()

            when {
                // A null registration and a registration with enabled false both take the else
                // branch.
                integration?.enabled == true -> {
                    viewModel.viewModelScope.launch {
                        PollStatusLoop(
                            scope = this,
                            viewModel = viewModel,
                        ).execute()
                    }
                }

                else -> {
                    val items = viewModel.appState.linkItemAccounts.map {
                        viewModel.buildAccountItem(it.first, it.second, null)
                    }

                    // Items are published before the reload, so the list shows current data at
                    // once and is replaced when LoadAccountsJob finishes.
                    viewModel.accountItems.value = items

                    viewModel.bannerState.value = UserProfileState.EMPTY
                    viewModel.initialLoad.value = Unit

                    scope.launch {
                        LoadAccountsJob(viewModel).execute()
                    }
                }
            }
        } catch (ex: Throwable) {
            ErrorPoster.postError(ex, viewModel.errors)
        }
    }
}
