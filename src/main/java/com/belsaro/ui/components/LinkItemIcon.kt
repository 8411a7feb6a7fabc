/*
 * Pairs a nullable logo URL with a name for a link item icon, compared by value.
 */
package com.belsaro.ui.components

data class LinkItemIcon(
    val logoUrl: String?,
    val name: String,
)
