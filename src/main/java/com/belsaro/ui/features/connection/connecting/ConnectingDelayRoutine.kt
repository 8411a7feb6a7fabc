package com.belsaro.ui.features.connection.connecting

import kotlinx.coroutines.delay

// Waits for the configured delay, then flags the connection as interrupted if the view model says so.
internal suspend fun markInterruptedAfterDelay(fragment: LinkItemConnectingFragment) {
    // The wait is selectedIndex milliseconds, and the flag is only checked after it ends.
    delay(fragment.connectingViewModel.selectedIndex.toLong())
    val viewModel = fragment.connectingViewModel
    if (viewModel.isInterrupted) {
        viewModel.interruptedLiveData.value = true
    }
}
