package com.belsaro.ui.features.connection.connecting

/**
 * What the connecting screen waits for, passed under the argument key "LinkItemConnectingConfig":
 * [ConnectingInProgress] (a new login, the default), [ConnectingCancelled] (an answered user
 * action), [ConnectingRetry], [ConnectingSucceeded], [DirectDepositConfig] or
 * [PayoutSettingsConfig] (a pay distribution change).
 */
typealias LinkItemConnectingConfig = ConnectingState

/**
 * The names the older screens pass as connecting configs.
 */
object ConnectingConfig {
    /** After a user action the connecting screen follows the refreshed item. */
    @JvmField
    val ItemRefresh: LinkItemConnectingConfig = ConnectingCancelled.INSTANCE
}

/**
 * The direct deposit was submitted from the edit screen: the deposit settings are being updated.
 */
object DirectDepositConfig : ConnectingState() {
    private fun readResolve(): Any = DirectDepositConfig
}

/**
 * The payout settings (cards) were submitted from the edit screen: they are being updated.
 */
object PayoutSettingsConfig : ConnectingState() {
    private fun readResolve(): Any = PayoutSettingsConfig
}

/**
 * The connecting screen's view model under the name its fragment uses.
 */
internal typealias LinkItemConnectingViewModel = ConnectingViewModel
