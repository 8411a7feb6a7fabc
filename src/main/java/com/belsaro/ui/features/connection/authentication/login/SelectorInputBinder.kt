/*
 * Fills a selector input from one auth field: a content description built from the key, the label
 * as hint, and the text as shown value.
 */
package com.belsaro.ui.features.connection.authentication.login

import com.belsaro.ui.components.BelsaroSelectorInput

internal class SelectorInputBinder(
    private val item: AuthFieldHolder,
    private val text: String,
    private val handleOptionSelectorClick: (AuthFieldHolder) -> Unit
) : (BelsaroSelectorInput) -> Unit {
    override fun invoke(selectorInput: BelsaroSelectorInput) {
        selectorInput.contentDescription = item.key.authFieldId()
        selectorInput.setHint(item.config.label)
        selectorInput.setValueText(text)
        // A tap hands the held field, not the view, to the handler.
        selectorInput.setOnClickListener { handleOptionSelectorClick.invoke(item) }
    }
}
