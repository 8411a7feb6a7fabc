/*
 * Turns successive snapshots of an account into one-shot session callbacks: connected, pay
 * distribution success, connection error and pay distribution error. Each call compares the new
 * snapshot with the previous one and checks four per-account flag maps in a process-wide
 * singleton, so the flags persist between calls. A flag is cleared when the account re-enters an
 * in-progress status and set once its callback fires.
 */
package com.belsaro.ui.utils

import com.belsaro.LinkSession
import com.belsaro.data.network.responses.Account
import com.belsaro.data.network.responses.ConnectionStatus
import com.belsaro.data.network.responses.PayDistributionStatus

internal object AccountStatusNotifier {
/**
 * Keyed by account id; true means onAccountConnected already fired and stays suppressed until the
 * connection returns to PENDING or AUTHENTICATING. A missing key reads as null, which counts as
 * not notified.
 */
private val loginNotified = mutableMapOf<String, Boolean>()

private val syncNotified = mutableMapOf<String, Boolean>()

private val errorNotified = mutableMapOf<String, Boolean>()

private val syncErrorNotified = mutableMapOf<String, Boolean>()

fun notifyStatusChanges(
    config: LinkSession,
    account: Account,
    previous: Account?,
) {
    // check for transitions to CONNECTED
    val currentStatus = account.connection?.status
    val previousStatus = previous?.connection?.status

    if (currentStatus == ConnectionStatus.PENDING || currentStatus == ConnectionStatus.AUTHENTICATING) {
        loginNotified[account.id] = false
    }

    if (loginNotified[account.id] != true) {
        // A null previous snapshot counts as not CONNECTED, so the first snapshot that is already
        // CONNECTED fires the callback. Example: previous AUTHENTICATING and current CONNECTED
        // fires and sets the flag; a later call with previous null and current CONNECTED is then
        // blocked by the flag.
        if (previousStatus != ConnectionStatus.CONNECTED
            && currentStatus == ConnectionStatus.CONNECTED
        ) {
            config.onAccountConnected?.invoke(account.toAccountData())
            loginNotified[account.id] = true
        }
    }

    // check for transitions to SYNCED
    val currentSyncStatus = account.payDistribution?.status
    val previousSyncStatus = previous?.payDistribution?.status

    // SCANNING or UPDATING re-arms the success notice, so each new scan or update can report
    // SUCCESS once more.
    if (currentSyncStatus == PayDistributionStatus.SCANNING || currentSyncStatus == PayDistributionStatus.UPDATING) {
        syncNotified[account.id] = false
    }

    if (syncNotified[account.id] != true) {
        if (previousSyncStatus != PayDistributionStatus.SUCCESS
            && currentSyncStatus == PayDistributionStatus.SUCCESS
        ) {
            config.onDDSSuccess?.invoke(account.toAccountData())
            syncNotified[account.id] = true
        }
    }

    // check for transitions to ERROR
    if (currentStatus == ConnectionStatus.PENDING || currentStatus == ConnectionStatus.AUTHENTICATING) {
        // The error flag is re-armed by the same connection statuses as the login flag, so between
        // two passes through PENDING or AUTHENTICATING onAccountError fires at most once.
        errorNotified[account.id] = false
    }

    if (errorNotified[account.id] != true) {
        if (previousStatus != ConnectionStatus.ERROR
            && currentStatus == ConnectionStatus.ERROR
        ) {
            config.onAccountError?.invoke(account.toAccountData())
            errorNotified[account.id] = true
        }
    }

    // check for transitions to SYNC_ERROR
    if (currentSyncStatus == PayDistributionStatus.SCANNING || currentSyncStatus == PayDistributionStatus.UPDATING) {
        syncErrorNotified[account.id] = false
    }

    if (syncErrorNotified[account.id] != true) {
        if (previousSyncStatus != PayDistributionStatus.ERROR
            && currentSyncStatus == PayDistributionStatus.ERROR
        ) {
            config.onDDSError?.invoke(account.toAccountData())
            syncErrorNotified[account.id] = true
        }
    }
}
}
