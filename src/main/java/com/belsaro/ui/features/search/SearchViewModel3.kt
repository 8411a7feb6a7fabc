package com.belsaro.ui.features.search

import com.belsaro.analytics.ConnectionEventLogger
import com.belsaro.ui.components.bottomsheet.BottomSheetController
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.models.Text
import com.belsaro.ui.model.GigSupportStatus
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Both query flows start from an empty Text. Gig support is a plain var, so changing it emits
 * nothing.
 */
class SearchViewModel3(val appState: AppState, val screenEventManager: ConnectionEventLogger) : BottomSheetController() {
    val searchQueryFlow = MutableStateFlow(Text(""))

    val lastQueryFlow = MutableStateFlow(Text(""))

    var gigSupportStatus = GigSupportStatus.GIG_UNSUPPORTED
}
