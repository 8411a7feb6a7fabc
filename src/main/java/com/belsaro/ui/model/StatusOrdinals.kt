package com.belsaro.ui.model

/**
 * Branch index per [com.belsaro.data.network.responses.ConnectionStatus] ordinal:
 * AWAITING_USER_ACTION 1, ERROR 2, CONNECTED 3, every other status 0.
 */
internal val connectionStatusOrdinals: IntArray
    get() = StatusOrdinalMap.`$SwitchMap$com$belsaro$data$network$responses$ConnectionStatus`

/**
 * Branch index per [com.belsaro.data.network.responses.PayDistributionStatus] ordinal:
 * USER_ACTION_REQUIRED 1, AWAITING_CONFIRMATION 2, ERROR 3, every other status 0.
 */
internal val payDistributionStatusOrdinals: IntArray
    get() = StatusOrdinalMap.`$SwitchMap$com$belsaro$data$network$responses$PayDistributionStatus`
