/*
 * A BottomSheetController that also exposes a ConnectionEventLogger as a public property.
 */
package com.belsaro.ui.features.forms

import com.belsaro.analytics.ConnectionEventLogger
import com.belsaro.ui.components.bottomsheet.BottomSheetController

internal class ScreenEventBottomSheet(
    val screenEventManager: ConnectionEventLogger,
) : BottomSheetController()
