package com.belsaro.ui.features.connection.authentication.login

/**
 * Event requesting that a URL be opened.
 */
data class OpenUrlAction(val url: String) : LoginFormEvent() {
    /**
     * The string form uses the OpenUrl name, not the class name.
     */
    override fun toString(): String = "OpenUrl(url=$url)"
}
