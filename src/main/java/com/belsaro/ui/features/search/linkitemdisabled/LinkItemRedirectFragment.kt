/*
 * Shows the redirect screen for a disabled link item as Compose content inside a fragment. When
 * the content enters composition, it asks the view model to refresh the item and reports a screen
 * view. It then draws a closable scaffold whose sheet reads loading, title, subtitle and logo from
 * the view model's full-screen state. Actions open a partner item through the same bottom-sheet
 * state the nav sheets use.
 */
package com.belsaro.ui.features.search.linkitemdisabled

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.belsaro.analytics.events.ScreenViewEvent
import com.belsaro.analytics.reportEventRaw
import com.belsaro.di.BelsaroComponent
import com.belsaro.ui.NavigationOptions
import com.belsaro.ui.components.BottomSheetContent
import com.belsaro.ui.components.FullScreenContent
import com.belsaro.ui.components.IconButton
import com.belsaro.ui.components.ScreenScaffold
import com.belsaro.ui.features.common.AlternateLinkItemViewModel
import com.belsaro.ui.features.common.BaseFragment
import com.belsaro.ui.features.common.BottomSheetComponent
import com.belsaro.ui.features.common.LinkItemNavBottomSheets
import com.belsaro.ui.navigateToPartnerItem
import com.belsaro.ui.utils.NavAction
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class LinkItemRedirectFragment : BaseFragment(), BelsaroComponent {

    private val viewModel: LinkItemDisabledViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        val view = ComposeView(requireContext())
        // Disposes the composition when the fragment's view lifecycle is destroyed, so it does not
        // outlive the view while the fragment sits on the back stack.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        view.setContent {
            val screenState = viewModel.fullScreenState

            // Keyed on the state object, so the refresh and report run once per instance and are
            // cancelled if this content leaves composition.
            LaunchedEffect(screenState) {
                viewModel.refreshDisabledItem(screenState)
                screenState.screenEventManager.reportEventRaw(ScreenViewEvent.REDIRECTED_ITEM, emptyMap())
            }

            // Given trackBottomSheet, so the same screen view can be reported again for this
            // screen.
            LinkItemNavBottomSheets(
                this@LinkItemRedirectFragment,
                viewModel.linkItemNavBottomSheetsState,
                trackOriginScreen = screenState::trackBottomSheet,
            )

            ScreenScaffold({ IconButton(navAction = NavAction.CLOSE) }) {
                FullScreenContent {
                    // Each flow is collected as state so the sheet recomposes when it changes; a
                    // null title falls back to an empty string, while the subtitle may stay null.
                    BottomSheetContent(
                        visible = screenState.isLoading.collectAsState().value,
                        title = screenState.titleState.collectAsState().value?.formatString().orEmpty(),
                        subtitle = screenState.subtitleState.collectAsState().value?.formatString(),
                        logo = screenState.alternateConfigState.collectAsState().value,
                    ) {
                        // The tapped item is passed on together with the shared sheet state used
                        // by the nav sheets above.
                        BottomSheetComponent(
                            screenState,
                            onAction = {
                                navigateToPartnerItem(
                                    this@LinkItemRedirectFragment,
                                    it,
                                    viewModel.linkItemNavBottomSheetsState,
                                    NavigationOptions(),
                                )
                            },
                        )
                    }
                }
            }
        }
        return view
    }
}

/** Reports the redirect screen again, once a sheet opened from it is closed. */
internal fun AlternateLinkItemViewModel.trackBottomSheet() =
    screenEventManager.reportEventRaw(ScreenViewEvent.REDIRECTED_ITEM, emptyMap())
