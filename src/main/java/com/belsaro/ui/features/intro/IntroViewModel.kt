/*
 * Builds the employment history intro's UI state once from the primary status in app state, and
 * exposes it as LiveData with the minimum employment length.
 */
package com.belsaro.ui.features.intro

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belsaro.ui.global.AppState

internal class IntroViewModel(appState: AppState) : ViewModel() {
    val state: MutableLiveData<IntroUiState>
    val employmentCount: Int

    init {
        // Construction fails when app state has no primary status, so that flow must be set up
        // before this model is created.
        val primaryStatus = appState.primaryStatus
            ?: throw IllegalStateException("Employment history flow is required for EH intro")
        employmentCount = primaryStatus.minEmploymentLength
        val minEmploymentLengthLabel = primaryStatus.minEmploymentLengthLabel

        // Each $min_employment_duration placeholder becomes the label; with label "3 years", "Add
        // $min_employment_duration of history" becomes "Add 3 years of history".
        val highlightedTitle = primaryStatus.introTitle
            .replace("$" + "min_employment_duration", minEmploymentLengthLabel)

        this.state = MutableLiveData(
            IntroUiState(
                highlightedTitle,
                minEmploymentLengthLabel,
                primaryStatus.introSubtitle,
                primaryStatus.introPrimaryButtonTitle,
            )
        )
    }

    /** The subtitle of the employment history intro. */
    val subtitle: LiveData<String> = MediatorLiveData<String>().apply { addSource(state) { value = it.subtitle } }

    /** The minimum employment length the flow asks for. */
    val employmentHistoryLength: Int get() = employmentCount
}
