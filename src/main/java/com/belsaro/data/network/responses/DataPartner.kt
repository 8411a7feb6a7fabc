package com.belsaro.data.network.responses

/**
 * A link item (employer, payroll provider, gig or benefits platform) as listed by link/v2/items.
 */
typealias DataPartner = ListResponse.DataPartner
