package com.belsaro.ui.features.connection.authentication.login

import android.content.Context

import com.belsaro.ui.components.BelsaroFloatingHintEditText

/**
 * Creates a new BelsaroFloatingHintEditText for every context passed in and keeps no state.
 */
object FloatingHintEditTextFactory : (Context) -> BelsaroFloatingHintEditText {
    override fun invoke(context: Context): BelsaroFloatingHintEditText {
        return BelsaroFloatingHintEditText(context)
    }
}
