package com.belsaro.common.extensions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Point
import android.graphics.Rect
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.belsaro.ui.global.models.UiString

/**
 * View helpers called as extensions (`view.hideKeyboard()`); the same helpers called with the view
 * as first argument (`hideKeyboard(view)`) are in ViewFunctions.kt, and [ViewExtensions] holds the
 * ones called through the object.
 */
object ViewExtensions {
    /** Runs [block] on [view], e.g. to set several properties of one view at once. */
    fun <T : View> updateView(view: T, block: T.() -> Unit) {
        view.block()
    }

    fun hideKeyboard(view: View) = view.hideKeyboard()
}

/** Hides the soft keyboard shown for this view's window. */
fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.hideSoftInputFromWindow(windowToken, 0)
}

/** Hides the soft keyboard; same as [hideKeyboard]. */
fun View.dismissKeyboard() = hideKeyboard()

/** Clears the focus of this view (or of its focused child) and hides the soft keyboard. */
fun View.clearKeyboard() {
    findFocus()?.clearFocus()
    hideKeyboard()
}

/** Clears the focus held inside this view, so no input keeps the cursor. */
fun View.resetFocus() {
    findFocus()?.clearFocus()
}

/** Focuses this view and shows the soft keyboard for it. */
fun View.showKeyboard() {
    requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/** Converts dp to whole pixels with the system display density (see [DimensionUtils.dpToPx]). */
fun Int.dpToPx(): Int = DimensionUtils.dpToPx(this)

/** Property form of [dpToPx]: `20.dpToPx`. */
val Int.dpToPx: Int
    get() = DimensionUtils.dpToPx(this)

/** Same as [dpToPx], under the name some callers use. */
fun Int.intDpToPx(): Int = DimensionUtils.dpToPx(this)

/** VISIBLE when [visible] is true, otherwise GONE. */
infix fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** Same as [setVisible], for action views such as buttons. */
fun View.setActionVisible(visible: Boolean) = setVisible(visible)

/** Shows the view and runs [block] on it. */
fun <T : View> T.makeVisibleAndApply(block: T.() -> Unit) {
    visibility = View.VISIBLE
    block()
}

/** Shows the view and runs [block] on it when [visible] is true; hides it (GONE) otherwise. */
fun <T : View> T.makeVisibleAndApply(visible: Boolean, block: T.() -> Unit) {
    setVisible(visible)
    if (visible) block()
}

/** Same as the two-argument [makeVisibleAndApply]. */
fun <T : View> T.toggleVisibilityAndApplyIf(visible: Boolean, block: T.() -> Unit) =
    makeVisibleAndApply(visible, block)

/** Top-left corner of the view on the screen. */
val View.screenLocation: Point
    get() {
        val location = IntArray(2)
        getLocationOnScreen(location)
        return Point(location[0], location[1])
    }

/** Same as [screenLocation]. */
val View.locationOnScreen: Point
    get() = screenLocation

/** Same as [screenLocation], called as a function. */
fun View.screenPosition(): Point = screenLocation

/** The view's bounds in screen coordinates. */
fun View.boundingRect(): Rect {
    val location = screenLocation
    return Rect(location.x, location.y, location.x + width, location.y + height)
}

/** Same as [boundingRect]. */
fun View.boundsRect(): Rect = boundingRect()

/** Sets the resolved text; a null value clears the text. */
fun TextView.setUiText(context: Context, value: UiString?) {
    text = value?.let { context.resolveText(it) }
}

/** Same as [setUiText]. */
fun TextView.bindText(context: Context, value: UiString?) = setUiText(context, value)

/** Same as [setUiText], called with named arguments. */
fun TextView.setUiString(context: Context, uiString: UiString?) = setUiText(context, uiString)

/** Pads the view by the system bars' insets, so its content is not drawn under them. */
fun View.adjustForSystemBars() {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.updatePadding(left = bars.left, top = bars.top, right = bars.right, bottom = bars.bottom)
        insets
    }
    ViewCompat.requestApplyInsets(this)
}

/** Makes the window of this view's activity resize when the soft keyboard shows. */
@Suppress("DEPRECATION")
fun View.setSoftInputModeResize() {
    var ctx: Context? = context
    while (ctx is ContextWrapper && ctx !is Activity) ctx = ctx.baseContext
    (ctx as? Activity)?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
}

/** True when every value is true (also for an empty list). */
fun List<Boolean>.allTrue(): Boolean = all { it }
