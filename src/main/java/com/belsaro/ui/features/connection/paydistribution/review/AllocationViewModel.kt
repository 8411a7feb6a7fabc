/*
 * Stores the account's suggested pay distribution and publishes it, with the allocation type
 * screen's title, through LiveData. init writes the same object to allocationResponse and
 * resultLiveData and then sets the title. Observers see neither value until init runs.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import com.belsaro.R
import com.belsaro.ui.global.models.Resource
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belsaro.data.network.responses.SuggestedPayDistribution
import com.belsaro.ui.global.AppState

internal class AllocationViewModel(
    private val appState: AppState,
) : ViewModel() {
    val resultLiveData = MutableLiveData<SuggestedPayDistribution?>()
    val status = "none"
    var allocationResponse: SuggestedPayDistribution? = null

    /** Title of the allocation type selection screen. */
    val uiState = MutableLiveData<TitleUiState>()

    /** Keeps the account's suggested distribution and publishes the screen's title. */
    fun init(suggested: SuggestedPayDistribution) {
        allocationResponse = suggested
        // LiveData.setValue must run on the main thread, so init must be called from it.
        resultLiveData.value = suggested
        uiState.value = TitleUiState(Resource(R.string.arg_dds_settings_preferred_allocation_type_title))
    }
}
