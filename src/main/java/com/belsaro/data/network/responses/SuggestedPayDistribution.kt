package com.belsaro.data.network.responses

/**
 * The "suggested" object of an account's dds; the JSON model is [SuggestedPayDistributionMapping].
 */
typealias SuggestedPayDistribution = SuggestedPayDistributionMapping
