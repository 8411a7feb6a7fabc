/*
 * Turns a UiString into display text: a resource is formatted with its args through getString, and
 * raw text is returned unchanged.
 */
package com.belsaro.common.extensions

import android.content.Context
import com.belsaro.ui.global.models.Resource
import com.belsaro.ui.global.models.Text
import com.belsaro.ui.global.models.UiString

internal fun Context.resolveText(value: UiString): String =
    when (value) {
        is Resource -> getString(value.resId, *value.args.toTypedArray())
        is Text -> value.raw
    }
