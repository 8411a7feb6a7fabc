package com.belsaro.ui.features.search

import androidx.compose.runtime.Composable

import com.belsaro.ui.features.common.LinkItemNavBottomSheets

/**
 * Renders the shared link-item bottom sheets, passing TrackScreenReference as their trackOriginScreen
 * callback.
 */
internal class SearchFragmentContent(private val fragment: SearchFragment) : @Composable () -> Unit {
    @Composable
    override fun invoke() = LinkItemNavBottomSheets(
        fragment = fragment,
        state = fragment.viewModel2.value.linkItemNavBottomSheetsState,
        trackOriginScreen = TrackScreenReference(fragment),
    )
}
