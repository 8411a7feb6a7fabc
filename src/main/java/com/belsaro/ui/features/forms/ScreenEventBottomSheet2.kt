/*
 * A BottomSheetController that only adds a public ConnectionEventLogger property, set at
 * construction.
 */
package com.belsaro.ui.features.forms

import com.belsaro.analytics.ConnectionEventLogger
import com.belsaro.ui.components.bottomsheet.BottomSheetController

internal class ScreenEventBottomSheet2(
    val screenEventManager: ConnectionEventLogger,
) : BottomSheetController()
