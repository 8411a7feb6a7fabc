package com.belsaro.ui.features.search

import androidx.compose.runtime.Composable

import com.belsaro.ui.features.common.LinkItemNavBottomSheets

/**
 * Renders the shared link-item bottom sheets, passing TrackScreenReference as their trackScreen
 * callback.
 */
internal class SearchFragmentContent(private val fragment: SearchFragment) : @Composable () -> Unit {
    @Composable
    override fun invoke() = LinkItemNavBottomSheets.render(
        container = fragment,
        vm = fragment.viewModel2.value.linkItemNavBottomSheetsState,
        trackScreen = TrackScreenReference(fragment),
    )
}
