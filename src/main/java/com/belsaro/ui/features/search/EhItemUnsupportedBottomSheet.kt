/*
 * Shows a BottomSheet for an item that its GigSupportStatus blocks. The title comes from the
 * current search query and the subtitle from the last query, and each is read again whenever its
 * flow emits. The tracking callback passes the block to the host's optional onError handler and to
 * the screen event log.
 */
package com.belsaro.ui.features.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource

import com.belsaro.LinkError
import com.belsaro.R
import com.belsaro.ui.components.bottomsheet.BottomSheet
import com.belsaro.ui.model.GigSupportStatus

@Composable
internal fun EhItemUnsupportedBottomSheet(
    state: EhItemUnsupportedViewModel,
    trackOriginScreen: () -> Unit,
) {
    val unsupportedItemName = state.lastQueryFlow.collectAsState()
        .value.formatString()
    BottomSheet(
        state = state,
        title = state.searchQueryFlow.collectAsState()
            .value.formatString(),
        subtitle = unsupportedItemName,
        extra = R.drawable.arg_ic_cross_orange_bg,
        cancelLabel = stringResource(R.string.arg_general_return_to_search_cta),
        trackOriginScreen = trackOriginScreen,
        trackBottomSheet = {
            state.appState.config.onError?.apply {
                // The when has no else branch, so each GigSupportStatus must be one of these two,
                // and any new status value needs a mapping here.
                val linkItemType = when (state.gigSupportStatus) {
                    GigSupportStatus.GIG_UNSUPPORTED -> LinkError.Type.GIG_ITEMS_NOT_SUPPORTED
                    GigSupportStatus.BENEFITS_UNSUPPORTED -> LinkError.Type.BENEFITS_ITEMS_NOT_SUPPORTED
                }
                // this is the onError function taken from apply, so it runs only when
                // config.onError is non-null, while the logError call below runs whether or not
                // onError is set.
                this(LinkError(linkItemType, unsupportedItemName))
            }
            state.screenEventManager.logError(
                errorType = state.gigSupportStatus.code,
                errorMessage = unsupportedItemName,
                null,
            )
        },
    )
}
