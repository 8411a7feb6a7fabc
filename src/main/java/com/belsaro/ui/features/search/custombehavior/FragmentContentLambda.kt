/*
 * Compose content of the custom behavior fragment. On first launch it loads the behavior and the
 * link items once per view model, and it tracks the sheet each time the effect runs. It also hosts
 * the nav bottom sheets and renders the behavior list inside a scaffold. Tapping an item
 * dispatches on its behavior string: show_info opens the info sheet, show_item navigates to a
 * partner item, and show_payroll_providers starts the no-link-item flow.
 */
package com.belsaro.ui.features.search.custombehavior

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.viewModelScope
import com.belsaro.ui.NavigationOptions
import com.belsaro.ui.components.AppTheme
import com.belsaro.ui.components.BottomSheetContent
import com.belsaro.ui.components.IconButton
import com.belsaro.ui.components.ScreenScaffold
import com.belsaro.ui.features.common.LinkItemNavBottomSheets
import com.belsaro.ui.navigateToPartnerItem
import com.belsaro.ui.utils.FragmentUtils
import com.belsaro.ui.utils.NavAction
import kotlinx.coroutines.launch

/**
 * Compose content for [LinkItemCustomBehaviorFragment].
 */
internal class FragmentContentLambda(
    private val linkItemCustomBehaviorFragment: LinkItemCustomBehaviorFragment
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val state = linkItemCustomBehaviorFragment.viewModel.fullScreenState

        // The loaded flag lives on the view model, so a rerun of this effect with the same view
        // model skips loading. The flag is set before loading starts, so a second run during
        // loading does not start another load.
        LaunchedEffect(state) {
            if (!linkItemCustomBehaviorFragment.viewModel.loaded) {
                linkItemCustomBehaviorFragment.viewModel.loaded = true
                state.loadBehavior()
                // Launched in viewModelScope rather than the effect's scope, so the load is not
                // cancelled when this content leaves composition.
                linkItemCustomBehaviorFragment.viewModel.viewModelScope.launch {
                    LoadLinkItemsCoroutine(linkItemCustomBehaviorFragment.viewModel, state).load()
                }
            }
            // Runs on every effect run, not only on the first load.
            state.trackBottomSheet()
        }

        // trackOriginScreen points back at this screen's tracking, so dismissing a sheet reports
        // this screen again.
        LinkItemNavBottomSheets(
            linkItemCustomBehaviorFragment,
            linkItemCustomBehaviorFragment.viewModel.linkItemNavBottomSheetsState,
            footerEnabled = true,
            trackOriginScreen = state::trackBottomSheet
        )

        ScreenScaffold(topBar = { IconButton(NavAction.BACK) }) {
            AppTheme {
                val loadingFlow by state.isLoading.collectAsState()
                val titleFlow by state.title.collectAsState()
                val subTitleFlow by state.subtitle.collectAsState()
                BottomSheetContent(
                    visible = loadingFlow,
                    title = titleFlow,
                    logo = subTitleFlow,
                    content = {
                        SheetContent(state) { customBehaviourItem ->
                            when (customBehaviourItem.behavior) {
                                "show_info" -> {
                                    // show_info needs info to be non-null, otherwise error throws
                                    // IllegalStateException. The result fills the info sheet held
                                    // by the nav sheets state above.
                                    linkItemCustomBehaviorFragment.viewModel.linkItemNavBottomSheetsState.infoViewModel.showInfo(
                                        customBehaviourItem.info
                                            ?: error("Data must be defined for show_info"),
                                        linkItemCustomBehaviorFragment.viewModel.fullScreenState.behaviorType
                                    )
                                }
                                "show_item" -> {
                                    // Picks the first selected option whose partner id equals the
                                    // tapped item. checkNotNull throws if there is no match.
                                    val item = state.selectedOptions.find {
                                        it.first.dataPartner.partnerId == customBehaviourItem.item
                                    }
                                    navigateToPartnerItem(
                                        linkItemCustomBehaviorFragment,
                                        item = checkNotNull(item),
                                        linkItemNavBottomSheetsState = linkItemCustomBehaviorFragment.viewModel.linkItemNavBottomSheetsState,
                                        navigationOptions = NavigationOptions(false, false, false, true)
                                    )
                                }
                                "show_payroll_providers" -> {
                                    // A behavior string other than these three has no branch, so
                                    // tapping it does nothing.
                                    FragmentUtils.handleNoLinkItemFlow(
                                        linkItemCustomBehaviorFragment,
                                        ""
                                    )
                                }
                            }
                        }
                    }
                )
            }
        }
    }
}
