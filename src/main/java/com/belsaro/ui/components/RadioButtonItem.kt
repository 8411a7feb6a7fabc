/*
 * Value type holding an option's id, title and enabled flag; equality compares all three.
 */
package com.belsaro.ui.components

data class RadioButtonItem(
    val id: String,
    val title: String,
    val enabled: Boolean,
)
