/*
 * Intro screen texts; UiStateBinder colors highlightedTitlePart inside title.
 */
package com.belsaro.ui.features.intro

data class IntroUiState(
    val title: String,
    val highlightedTitlePart: String,
    val subtitle: String,
    val actionTitle: String
)
