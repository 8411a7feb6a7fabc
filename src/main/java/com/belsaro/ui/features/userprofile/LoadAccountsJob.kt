/*
 * Reloads connections, then rebuilds account items from the app state's link item account pairs
 * with null details and publishes them.
 */
package com.belsaro.ui.features.userprofile

internal class LoadAccountsJob(
    private val viewModel: UserProfileViewModel,
) {
    suspend fun execute() {
        viewModel.itemAndAccountLoader.loadConnections()

        val items = viewModel.appState.linkItemAccounts.map {
            viewModel.buildAccountItem(it.first, it.second, null)
        }

        viewModel.accountItems.value = items
    }
}
