package com.belsaro.ui.features.connection.authentication.login

/**
 * Adapts a (key, value) callback to a value-only callback for the given key.
 */
internal class BooleanCallbackAdapter(
    private val callback: (String, Boolean) -> Unit,
    private val key: String,
) : (Boolean) -> Unit {
    /**
     * Fixes the key, so one two-argument callback can serve several fields.
     */
    override fun invoke(value: Boolean) {
        callback(key, value)
    }
}
