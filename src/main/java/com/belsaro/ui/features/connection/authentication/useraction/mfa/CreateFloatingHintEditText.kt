/*
 * Builds the floating-hint input view for a given context and wires typed text to the supplied
 * callback, so it can be used as a view factory.
 */
package com.belsaro.ui.features.connection.authentication.useraction.mfa

import android.content.Context
import com.belsaro.ui.components.BelsaroFloatingHintEditText

class CreateFloatingHintEditText(private val onValueChange: (String) -> Unit) : (Context) -> BelsaroFloatingHintEditText {
    override fun invoke(ctx: Context): BelsaroFloatingHintEditText =
        BelsaroFloatingHintEditText(ctx).apply {
            setValueChangeListener(onValueChange)
            requestFocus()
            // The keyboard request is posted to the view's message queue rather than run during
            // construction.
            post(RequestInputFocus(this))
        }

}
