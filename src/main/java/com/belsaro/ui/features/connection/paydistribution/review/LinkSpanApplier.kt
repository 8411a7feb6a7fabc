/*
 * Sets a TextView's text so that the linkText part becomes a clickable span. Clicking it runs
 * ErrorDetailsClickAction for the given state.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.Log
import android.widget.TextView
import com.belsaro.common.extensions.CallbackClickableSpan

internal class LinkSpanApplier(
    private val text: String,
    private val linkText: String,
    private val fragment: PayDistributionSuccessFragment,
    private val state: PayDistributionSuccessUiState,
) : (TextView) -> Unit {
    override fun invoke(view: TextView) {
        // One (text, action) pair; the whole pair is passed to CallbackClickableSpan.
        val parts = listOf(
            Pair(linkText, ErrorDetailsClickAction(fragment, state)),
        )
        val spannableString = SpannableString(text)
        for (part in parts) {
            val textToLink = part.first
            // Only the first occurrence is linked. With text "See details" and linkText "details",
            // start is 4 and end is 11.
            val startIndex = text.indexOf(textToLink)
            val endIndex = startIndex + textToLink.length
            // A missing linkText makes indexOf return -1, which makes setSpan throw. The error is
            // logged and the text is shown without a link.
            try {
                spannableString.setSpan(
                    CallbackClickableSpan(part),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            } catch (e: IndexOutOfBoundsException) {
                Log.e(StringBuilder().append("Spannable String").toString(), e.message ?: "")
            }
        }
        // Without LinkMovementMethod a ClickableSpan receives no clicks.
        view.movementMethod = LinkMovementMethod.getInstance()
        // Hides the coloured background that would otherwise flash when the link is pressed.
        view.highlightColor = Color.TRANSPARENT
        view.text = spannableString
    }
}
