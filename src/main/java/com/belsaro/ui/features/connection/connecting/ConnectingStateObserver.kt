/*
 * Dispatches each ChangeResult on the type of its status: loading, user action, success and
 * completed states each wrap the result in an action that is passed to fragment.launchOnce, while
 * UnknownState starts the fragment's connecting timeline in a coroutine instead. Any other status
 * is ignored. The coroutine job is kept in fragment.launchJob, which the UnknownState branch also
 * reads on later calls.
 */
package com.belsaro.ui.features.connection.connecting

import androidx.lifecycle.lifecycleScope
import com.belsaro.ui.features.common.ChangeResult
import com.belsaro.ui.model.CompletedState
import com.belsaro.ui.model.LoadingState
import com.belsaro.ui.model.Success
import com.belsaro.ui.model.UnknownState
import com.belsaro.ui.model.UserAction
import kotlinx.coroutines.launch

// Reacts to connection state changes by running the matching action once.
internal class ConnectingStateObserver(
    private val fragment: LinkItemConnectingFragment,
) : Function1<ChangeResult, Unit> {
        override fun invoke(result: ChangeResult) {
            // Branches are tested top to bottom and the first matching status type wins, so only
            // one action is handed over per result.
            when (result.status) {
                is LoadingState -> {
                    fragment.launchOnce(AccountUpdateAction(fragment, result))
                }

                is UserAction -> {
                    fragment.launchOnce(UserActionNavigation(fragment, result))
                }

                is Success -> {
                    fragment.launchOnce(ConnectionSuccessNavigation(fragment, result))
                }

                is CompletedState -> {
                    fragment.launchOnce(PayDistributionNavigation(fragment, result))
                }

                is UnknownState -> {
                    // Start the timeline only once per view
                    if (!fragment.hasStarted && fragment.launchJob == null) {
                        // The coroutine runs in the view lifecycle scope, so it ends with the
                        // view; storing the job in launchJob makes the guard false on any later
                        // UnknownState result.
                        fragment.launchJob = fragment.viewLifecycleOwner.lifecycleScope.launch {
                            // Runs as a suspend call inside the coroutine.
                            fragment.connectingTimeline()
                        }
                    }
                }

                else -> Unit
            }
        }
}
