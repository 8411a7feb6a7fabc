package com.belsaro.ui.features.connection.paydistribution.review

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belsaro.data.network.responses.SuggestedPayDistribution
import com.belsaro.ui.global.AppState

internal class AllocationViewModel(
    private val appState: AppState,
) : ViewModel() {
    /**
     * Holds no value until it is set. status always stays "none".
     */
    val resultLiveData = MutableLiveData<SuggestedPayDistribution?>()
    val status = "none"
    var allocationResponse: SuggestedPayDistribution? = null
}
