package com.belsaro.ui.features.connection.paydistribution.review

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belsaro.LinkSession
import com.belsaro.ui.components.bottomsheet.progressinterruption.ProgressInterruptionState

internal class PayDistributionViewModel(
    private val config: LinkSession,
    private val progressInterruptionState: ProgressInterruptionState,
) : ViewModel() {
    /**
     * Holds no value until it is first set, so observers receive nothing before that.
     */
    val uiState =
        MutableLiveData<DetailsUiState>()
}
