package com.belsaro.common.extensions

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import com.belsaro.ui.global.models.UiString

/** Sets the resolved text; a null value clears the text. */
fun TextView.setTextModel(context: Context, value: UiString?) = setUiText(context, value)

/** Sets the resolved text. */
fun TextView.setText(context: Context, value: UiString) = setUiText(context, value)

/** Shows the view and fills it with [bind]. */
fun <V : View> renderText(bind: (V) -> Unit, view: V) {
    view.visibility = View.VISIBLE
    bind(view)
}

/** VISIBLE when [isVisible] is true, otherwise GONE. */
fun View.visible(isVisible: Boolean) = setVisible(isVisible)

/** Shows the tag with its resolved text, or hides it when there is no text to show. */
fun TextView.setupTag(context: Context, value: UiString?) {
    val tag = value?.let { context.resolveText(it) }
    setVisible(!tag.isNullOrEmpty())
    text = tag
}

/**
 * Shows [text] with [linkText] made clickable; a click runs [onClick]. When [linkText] is not part
 * of [text], the text is shown without a link.
 */
fun TextView.applyLinkSpan(text: String, linkText: String, onClick: () -> Unit) {
    val spannable = SpannableString(text)
    val start = text.indexOf(linkText)
    if (start >= 0) {
        spannable.setSpan(
            CallbackClickableSpan(linkText to onClick),
            start,
            start + linkText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
    }
    movementMethod = LinkMovementMethod.getInstance()
    highlightColor = Color.TRANSPARENT
    this.text = spannable
}

/** Same as [screenLocation], called as a function. */
fun View.screenLocation(): Point = screenLocation
