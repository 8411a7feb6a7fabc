package com.belsaro.data.network.responses

/**
 * The body of GET link/v2/items/suggestions; the JSON model is [SuggestionResponse].
 */
typealias SuggestionsResponse = SuggestionResponse
