package com.belsaro.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Re-runs the button content when its scope is recomposed.
internal class BelsaroButtonContent(
    private val button: BelsaroButton,
    private val changedFlags: Int,
) : Function2<Composer, Int, Unit> by { composer, _ ->
    button.Content(composer, updateChangedFlags(changedFlags or 0b1))
}
