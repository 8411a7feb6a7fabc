/*
 * Two string helpers: one upper-cases a leading lowercase letter, the other turns null, empty or
 * whitespace-only strings into null.
 */
package com.belsaro.common.extensions

import java.util.Locale

internal fun String.capitalizeFirst(): String {
    return if (this.isNotEmpty()) {
        // titlecase may return several characters, for example "ßa" becomes "Ssa".
        val first = if (this[0].isLowerCase()) this[0].titlecase(Locale.ROOT) else this[0].toString()
        "$first${substring(1)}"
    } else {
        this
    }
}

internal fun String?.nullIfBlank(): String? {
    return if (this.isNullOrBlank()) null else this
}
