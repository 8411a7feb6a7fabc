package com.belsaro.ui.features.connection.paydistribution.edit

import com.belsaro.analytics.ConnectionEventLogger
import com.belsaro.ui.components.bottomsheet.BottomSheetController
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Both text and valueFlow start empty.
 */
class DdsCardRemoveState(
    val screenEventManager: ConnectionEventLogger
) : BottomSheetController() {

    var text = ""
    val valueFlow = MutableStateFlow("")
}
