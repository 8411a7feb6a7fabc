package com.belsaro.common.extensions

import android.graphics.drawable.Drawable
import com.belsaro.ui.components.BelsaroEditText

/** Shows [clearDrawable] while the field has text; tapping it clears the field, then runs [onClear]. */
internal fun BelsaroEditText.bindClearButton(onClear: () -> Unit, clearDrawable: Drawable) =
    setupClearButton(null, onClear, clearDrawable)
