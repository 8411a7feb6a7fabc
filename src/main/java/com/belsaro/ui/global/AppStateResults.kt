package com.belsaro.ui.global

import com.belsaro.data.network.responses.SdkConfigResponse

/**
 * The credentials last submitted on the login form, by field name.
 */
internal typealias LinkActiveResult = Map<String, String>

/**
 * The flow id sent with the next account request, if any.
 */
internal typealias LinkAccountPendingResult = String

/**
 * The screen settings (timeouts) of the SDK config.
 */
internal typealias PublicResult = SdkConfigResponse.Config.Internal.Screens
