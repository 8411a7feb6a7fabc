/*
 * Shows a full-screen view for an unsupported item. When it first appears, it refreshes the view
 * model from the account and logs an analytics event with the resolved title and message. The
 * scaffold shows the same title, subtitle and logo states, and redraws when they change.
 */
package com.belsaro.ui.features.search.linkitemdisabled

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import com.belsaro.analytics.events.ScreenViewEvent
import com.belsaro.analytics.logEvent
import com.belsaro.ui.components.IconButton
import com.belsaro.ui.utils.NavAction
import com.belsaro.ui.components.BottomSheetContent
import com.belsaro.ui.components.FullScreenContent
import com.belsaro.ui.components.ScreenScaffold

/**
 * LinkItem screen corresponding to an item that is unsupported.
 */
internal class LinkItemUnsupportedScreen(val fragment: LinkItemUnsupportedFragment) {

	/**
	 * Not cached: every read goes through the fragment's property.
	 */
	private val viewModel
		get() = fragment.viewModel
	
	@Composable
	operator fun invoke() {
		// Keyed on the view model, so this reruns only when a different view model is returned.
		LaunchedEffect(viewModel) {
			viewModel.updateFromAccount()

			//Log analytics event for the unsupported item
			val context = fragment.requireContext()
			// Read after updateFromAccount, so the event uses whatever title it set.
			val title = viewModel.titleState.value.asText(context)
			val message = viewModel.subtitleState.value.asText(context)
			viewModel.screenEventManager.analytics.logEvent(
				ScreenViewEvent.UNSUPPORTED_ITEM, mapOf(
					"unsupportedItemTitle" to title,
					"unsupportedItemMessage" to message
				)
			)
		}
		
		ScreenScaffold({ IconButton(navAction = NavAction.CLOSE) }) {
			FullScreenContent {
				BottomSheetContent(
					title = viewModel.titleState.collectAsState().value.formatString(),
					subtitle = viewModel.subtitleState.collectAsState().value.formatString(),
					logo = viewModel.actionState.collectAsState().value
				)
			}
		}
	}
}
