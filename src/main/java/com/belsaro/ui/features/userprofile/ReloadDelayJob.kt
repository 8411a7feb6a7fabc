/*
 * Reloads connections, then recomputes the profile state and ignores whether it reports
 * completion.
 */
package com.belsaro.ui.features.userprofile

internal class ReloadDelayJob(
    private val viewModel: UserProfileViewModel,
) {
    suspend fun execute() {
        viewModel.itemAndAccountLoader.loadConnections()

        viewModel.updateProfileState()
    }
}
