/*
 * Holds the label and target URL of the info sheet's link button.
 */
package com.belsaro.ui.features.search.custombehavior

internal data class ExternalUrlButtonConfig (
    val title: String,
    val url: String
)
