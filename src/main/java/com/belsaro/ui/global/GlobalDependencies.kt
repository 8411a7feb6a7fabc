/*
 * Bundles the repository and session that launch-time code reads.
 */
package com.belsaro.ui.global

import com.belsaro.LinkSession
import com.belsaro.data.network.LinkRepository

internal class GlobalDependencies(val belsaroApi: LinkRepository, val config: LinkSession)
