package com.belsaro.ui.features.connection.connecting

import kotlinx.coroutines.delay

// Waits for the configured delay, then reports the connection as pending.
internal suspend fun connectionPendingAfterDelay(fragment: LinkItemConnectingFragment) {
    // The wait is selectedCount milliseconds before the pending action runs.
    delay(fragment.connectingViewModel.selectedCount.toLong())
    fragment.launchOnce(ConnectionPendingAction(fragment))
}
