package com.belsaro.common.extensions

import android.view.View
import androidx.core.view.ViewCompat

/**
 * Sets up a screen's root view: drawn above the screen it slides in over, and taking the touches
 * itself so that none reach that screen.
 */
fun View.setupRootView() {
    ViewCompat.setTranslationZ(this, 1f)
    isClickable = true
}
