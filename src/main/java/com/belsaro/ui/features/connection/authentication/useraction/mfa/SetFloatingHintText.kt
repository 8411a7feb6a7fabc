/*
 * Sets the view's hint from the screen state, resolved with the view's context; a null hint clears
 * it.
 */
package com.belsaro.ui.features.connection.authentication.useraction.mfa

import com.belsaro.ui.components.BelsaroFloatingHintEditText

class SetFloatingHintText(private val hintProvider: ScreenState) : (BelsaroFloatingHintEditText) -> Unit {
    override fun invoke(view: BelsaroFloatingHintEditText) =
        view.setHint(hintProvider.hint?.asText(view.context))

}
