/*
 * Identifies a form-level error; isBlockingValidity is mutable and starts true.
 */
package com.belsaro.ui.features.connection.authentication.login

data class TopLevelError(
    val id: String,
    var isBlockingValidity: Boolean = true
)
