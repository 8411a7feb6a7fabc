/*
 * Syncs the given partners' IDs with the search repository and stores the returned connections on
 * the view model. It then refreshes the filtered links and publishes the results. On failure it
 * posts the error to navigation.
 */
package com.belsaro.ui.features.search

import com.belsaro.data.network.responses.ListResponse.DataPartner
import com.belsaro.ui.features.connection.authentication.login.ErrorPoster

internal class PersistLinkItemsCoroutine(
    private val viewModel: SearchViewModel,
    private val items: ArrayList<DataPartner>
) {

    suspend fun persist() {
        try {
            viewModel.connections = viewModel.searchRepository.syncItems(items.map { it.partnerId })
            // `isPaused` is cleared on both the success path and the failure path, so a failed
            // sync does not leave the view model paused.
            viewModel.isPaused = false
            viewModel.refreshFilteredLinks()
            viewModel.publishResults(null)
        } catch (ex: Throwable) {
            viewModel.isPaused = false
            ErrorPoster.postError(ex, viewModel.navigationEvent)
        }
    }

}
