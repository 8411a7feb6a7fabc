/*
 * Pairs a search category with its data partner suggestions, flagging whether they are global.
 */
package com.belsaro.ui.features.search.model

import com.belsaro.data.network.responses.ListResponse.DataPartner

internal data class CategoryAndSuggestions(
    val isGlobalSuggestions: Boolean,
    val category: SearchCategory,
    val suggestions: List<DataPartner>
)
