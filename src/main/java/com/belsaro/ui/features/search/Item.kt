package com.belsaro.ui.features.search

import com.belsaro.data.network.responses.ConnectionStatus
import com.belsaro.data.network.responses.ListResponse.DataPartner
import com.belsaro.data.network.responses.PayDistributionStatus
import com.belsaro.data.network.responses.UserActionType
import com.belsaro.ui.model.ConnectionStatusModel
import com.belsaro.ui.model.GigSupportStatus

/**
 * One search result's connection, pay distribution and support state; declared as
 * [SearchAdapter.Item], the name its callers use.
 */
typealias Item = SearchAdapter.Item

/** The search result item every screen passes around. */
typealias SearchItem = SearchAdapter.Item
