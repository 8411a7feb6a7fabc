package com.belsaro

import com.belsaro.data.network.responses.SdkConfigResponse

/** The SDK config (GET link/v2/customizations/{flowId}) under its older name. */
internal typealias SdkConfig = SdkConfigResponse
