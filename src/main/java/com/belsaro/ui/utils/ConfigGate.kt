@file:JvmName("ConfigGateKt")

package com.belsaro.ui.utils

import com.belsaro.LinkSession

/**
 * @return false only when the session is neither ready nor finished, has a single item,
 *         and the employment history flow is not enabled; true otherwise.
 */
internal fun isAccessGranted(config: LinkSession): Boolean {
    // Any null along the chain counts as disabled.
    val employmentHistoryEnabled =
        config.response
            ?.body
            ?.employmentHistoryFlow
            ?.enabled == true
    // True only for an unready, unfinished single-item session.
    val hasItems = !config.isReady && !config.isFinished && config.hasSingleItem()
    return !hasItems || employmentHistoryEnabled
}

/** The functions of this file for callers that name them through the file (ConfigGate.x). */
internal object ConfigGate {
    fun isAccessGranted(config: LinkSession): Boolean = com.belsaro.ui.utils.isAccessGranted(config)
}
