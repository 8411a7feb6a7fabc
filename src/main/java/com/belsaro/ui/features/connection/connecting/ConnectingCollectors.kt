package com.belsaro.ui.features.connection.connecting

import kotlinx.coroutines.delay

/*
 * The coroutines the connecting screen runs with its view (see ViewCreatedSetup).
 */

/**
 * Shows the item's estimate, then, once the estimate has passed, the "still processing" text.
 */
internal class FlowUpdatesCollector(private val fragment: LinkItemConnectingFragment) {
    suspend fun run() {
        EtaTextUpdater(fragment)()
        markInterruptedAfterDelay(fragment)
    }
}

/**
 * Reports the connection as pending once the item's timeout has passed.
 */
internal class FlowEventsCollector(private val fragment: LinkItemConnectingFragment) {
    suspend fun run() {
        connectionPendingAfterDelay(fragment)
    }
}

/**
 * Keeps the account's status coming. AccountStatusLambda skips the account the app state held
 * when the screen started, and every later account still in progress loads the next one a second
 * after it (DelayedCurrentUserLoader): the account is polled until its connection has a result.
 * When no new account has arrived a second after the start (the request that led here ended
 * before the screen observed the app state), the account is loaded once more to start the polling.
 */
internal class ConnectingStatusCollector(private val fragment: LinkItemConnectingFragment) {
    suspend fun run() {
        val account = fragment.sharedViewModel.account.value ?: return
        delay(1000L)
        if (fragment.sharedViewModel.account.value === account) {
            // GET link/v2/accounts/{id} into the app state, whose account feeds AccountStatusLambda;
            // a failure is shown through the shared view model's errors (connectionEvents).
            fragment.activityViewModel.value.loadCurrentUser(account.accountId)
        }
    }
}
