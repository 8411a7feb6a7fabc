/*
 * Polls employment data once a second until the profile state reports completion, while a separate
 * connection reload runs in the given scope. Each round stores the response on the view model,
 * recomputes the profile state and signals profileUpdated. elapsedTime grows by 1000 for each
 * waiting round and is reset to 0 on completion. Any failure is posted to the view model's errors.
 */
package com.belsaro.ui.features.userprofile

import com.belsaro.ui.features.connection.authentication.login.ErrorPoster
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class PollStatusLoop(
    private val scope: CoroutineScope,
    private val viewModel: UserProfileViewModel,
) {
    suspend fun execute() {
        try {

            viewModel.bannerState.value = UserProfileState.ANALYZING

            scope.launch {
                ReloadDelayJob(viewModel).execute()
            }

            // The loop has no bound on rounds; it ends only when updateProfileState returns true
            // or a call throws.
            POLL_LOOP@ while (true) {
                val registration = viewModel.appState.registration()

                val integrationItem =
                    viewModel.identityRepository.getEmploymentData(registration?.minEmploymentLength ?: 0)

                viewModel.employmentResponse = integrationItem

                val isComplete = viewModel.updateProfileState()
                viewModel.profileUpdated.value = Unit

                if (isComplete) {
                    viewModel.elapsedTime = 0L
                    break@POLL_LOOP
                } else {
                    delay(1_000)
                    viewModel.elapsedTime += 1_000
                }
            }

        } catch (ex: Throwable) {
            ErrorPoster.postError(ex, viewModel.errors)
        }
    }
}
