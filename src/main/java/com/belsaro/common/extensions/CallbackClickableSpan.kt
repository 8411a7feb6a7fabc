/*
 * A clickable span that runs the action half of a label-and-action pair when clicked; the label
 * half is never read here.
 */
package com.belsaro.common.extensions

import android.text.style.ClickableSpan
import android.view.View

internal class CallbackClickableSpan(private val labelAndAction: Pair<String, () -> Unit>) : ClickableSpan() {
    override fun onClick(textView: View) {
        labelAndAction.second()
    }
}
