/*
 * Holds an item name, a title string resource and a nullable message string resource.
 */
package com.belsaro.ui.features.connection.success

import androidx.annotation.StringRes

data class LinkItemSuccessUiState(
    val linkItemName: String,
    @StringRes val titleTextResId: Int,
    @StringRes val messageTextResId: Int?
)
