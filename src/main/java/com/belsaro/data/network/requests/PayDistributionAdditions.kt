package com.belsaro.data.network.requests

/** The pay distribution submit request (`submit_dds`) as the edit screen names it. */
typealias PayDistributionRequest = DdsSubmitRequest
