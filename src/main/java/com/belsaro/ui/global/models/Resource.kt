/*
 * Holds a string resource id with format arguments, resolved later through a Context or Compose.
 */
package com.belsaro.ui.global.models

data class Resource(val resId: Int, val args: List<Any> = emptyList()) : UiString()
