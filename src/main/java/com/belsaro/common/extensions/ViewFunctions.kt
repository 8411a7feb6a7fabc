package com.belsaro.common.extensions

import android.content.Context
import android.view.View
import android.widget.TextView
import com.belsaro.ui.global.models.UiString

/*
 * The helpers of ViewExtensions.kt in the form that takes the view as first argument, as some
 * callers write them (`hideKeyboard(view)`, `setUiText(view, context, text)`).
 */

fun hideKeyboard(view: View) = view.hideKeyboard()

fun showKeyboard(view: View) = view.showKeyboard()

fun dpToPx(dp: Int): Int = DimensionUtils.dpToPx(dp)

/** Hides (GONE) [view] when [hidden] is true, otherwise shows it. */
fun setHidden(view: View, hidden: Boolean) = view.setVisible(!hidden)

fun setUiText(view: TextView, context: Context, value: UiString?) = view.setUiText(context, value)

fun bindText(view: TextView, context: Context, value: UiString?) = view.setUiText(context, value)

/** True when every value is true (also for an empty list). */
fun allTrue(values: List<Boolean>): Boolean = values.all { it }
