/*
 * A shared insets callback that ignores every value it receives.
 */
package com.belsaro.ui.utils

import androidx.core.graphics.Insets

internal val InsetsNoOpListener: (Insets) -> Unit = {}
