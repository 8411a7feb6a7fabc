/*
 * Matches the whole string against Android's email address pattern, so partial matches fail.
 */
package com.belsaro.common.extensions

import android.util.Patterns

internal fun String.isValidEmail(): Boolean {
    return Patterns.EMAIL_ADDRESS.matcher(this).matches()
}
