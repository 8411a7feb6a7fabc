/*
 * Search result row pairing a SearchItem with partner data, keyed "search_result_item_" plus
 * partnerId, so equal partnerIds share a key.
 */
package com.belsaro.ui.features.search

import com.belsaro.data.network.responses.ListResponse
import com.belsaro.ui.model.ConnectionStatus

internal data class ResultItem(
    val refItem: SearchItem,
    val item: ListResponse.DataPartner,
    val connectionStatus: ConnectionStatus?,
) : SearchStateBase("search_result_item_${item.partnerId}")
