/*
 * After every edit, reads the host's input field, trims it, strips all characters except 0-9,
 * prepends host.countryPrefix, and passes the result to valueChangeListener. Blank input reports
 * an empty string instead.
 */
package com.belsaro.ui.components

import android.text.Editable
import android.text.TextWatcher

internal class PrefixedDigitsWatcher(private val host: ComponentView) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(editable: Editable) {
        val valueText = host.binding.inputText.text?:""
        val trimmed = valueText.trim()
        val dState = if(trimmed.isNotEmpty()) {
            // For example, " 555-12 34 " becomes "5551234", and a "+44" prefix yields
            // "+445551234".
            val unprefixedValue = trimmed.toString().replace(Regex("[^0-9]"), "")
            listOf(host.countryPrefix, unprefixedValue).joinToString("")
        }else ""
        host.valueChangeListener?.invoke(dState)
    }
}
