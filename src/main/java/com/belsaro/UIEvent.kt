/*
 * Names a Link UI event, with optional properties, for onUIEvent.
 */
package com.belsaro

data class UIEvent(
    val name: String,
    val properties: Map<String, Any>?
)
