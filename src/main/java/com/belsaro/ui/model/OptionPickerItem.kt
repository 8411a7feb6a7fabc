/*
 * Holds one selectable option: a required id and title, with the other fields defaulting to null.
 */
package com.belsaro.ui.model

internal data class OptionPickerItem(
    val id: String,
    val title: String,
    val subtitle: String? = null,
    val imageUrl: String? = null,
    val listId: String? = null
)
