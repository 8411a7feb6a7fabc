/*
 * Composes every bottom sheet of the link item flow from one LinkItemNavState and hands
 * trackOriginScreen to each of them. The custom behavior sheet's option is routed by its behavior
 * string to partner navigation, the info sheet or the no-link-item flow. What the info sheet does
 * on dismissal depends on footerEnabled: it either closes the link or clears the search.
 */
package com.belsaro.ui.features.common

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.belsaro.BelsaroMainActivity
import com.belsaro.R
import com.belsaro.ui.LinkItemNavigator
import com.belsaro.ui.NavigationOptions
import com.belsaro.ui.features.connection.authentication.authmethodselect.AuthMethodSelectBottomSheet
import com.belsaro.ui.features.search.DdsIssueBottomSheet
import com.belsaro.ui.features.search.EhItemUnsupportedBottomSheet
import com.belsaro.ui.features.search.SearchViewModel
import com.belsaro.ui.features.search.custombehavior.BottomSheet
import com.belsaro.ui.features.search.custombehavior.InfoBottomSheet
import com.belsaro.ui.utils.FragmentUtils
import org.koin.androidx.viewmodel.ext.android.activityViewModel

@Composable
internal fun LinkItemNavBottomSheets(fragment: Fragment, state: LinkItemNavState, footerEnabled: Boolean = false, trackOriginScreen: () -> Unit) {
    Content(
        (state.linkItemUnsupportedBottomSheetState),
        trackOriginScreen
    )
    BottomSheetComponent(
        behaviorState = (state.linkItemRedirectBottomSheetState),
        onAction = PairNavigator(fragment, state),
        trackOriginScreen
    )
    BottomSheet(
        behaviorState = state.linkItemCustomBehaviourBottomSheetState,
        onAction = { option ->
            when (option.behavior) {
                "show_item" -> {
                    // Each known behavior closes the custom sheet before acting, while any other
                    // behavior string only dismisses it.
                    state.linkItemCustomBehaviourBottomSheetState.closeSheet()
                    // The option's item must equal the partnerId of one of the sheet's
                    // selectedOptions, or checkNotNull throws IllegalStateException. The first
                    // matching pair is the one navigated to.
                    val itemAccountOption = checkNotNull(
                        state.linkItemCustomBehaviourBottomSheetState.selectedOptions.firstOrNull {
                            it.first.dataPartner.partnerId == option.item
                        }
                    )
                    LinkItemNavigator.navigateToPartnerItem(
                        fragment = fragment,
                        itemAndAccount = itemAccountOption,
                        linkItemNavState = state,
                        navigationOptions = NavigationOptions()
                    )
                }

                "show_info" -> {
                    state.linkItemCustomBehaviourBottomSheetState.closeSheet()
                    // A show_info option without info data throws IllegalStateException with this
                    // message. The custom sheet's behaviorType is passed along as the info sheet's
                    // type.
                    val infoData = checkNotNull(option.info) {
                        "Data must be defined for show_info"
                    }
                    state.customBehaviorInfoBottomSheet.showInfo(
                        data = infoData,
                        type = state.linkItemCustomBehaviourBottomSheetState.behaviorType
                    )
                }

                "show_payroll_providers" -> {
                    state.linkItemCustomBehaviourBottomSheetState.closeSheet()
                    FragmentUtils.handleNoLinkItemFlow(
                        fragment = fragment,
                        recommendation = ""
                    )
                }

                else -> state.linkItemCustomBehaviourBottomSheetState.dismissSheet()
            }
        },
        trackOriginScreen = trackOriginScreen,
    )
    InfoBottomSheet(
        viewModel = state.customBehaviorInfoBottomSheet,
        onDismiss = {
            if (footerEnabled) {
                // The nullable cast yields null when the fragment has no activity, and then
                // closeLink is skipped.
                val activity = fragment.activity as BelsaroMainActivity?
                activity?.closeLink("footer_button")
            } else {
                // The view model comes from activity scope, so the clear event goes to the same
                // SearchViewModel instance that other fragments of this activity obtain.
                val searchViewModel by fragment.activityViewModel<SearchViewModel>()
                searchViewModel.emitClearEvent()
                state.customBehaviorInfoBottomSheet.dismiss()
            }
        },
        trackOriginScreen
    )

    DdsIssueBottomSheet(
        state = state.ddsIssueBottomSheetState,
        trackOriginScreen = trackOriginScreen,
    )

    EhItemUnsupportedBottomSheet(
        state = state.ehItemUnsupportedBottomSheetState,
        trackOriginScreen = trackOriginScreen
    )

    AuthMethodSelectBottomSheet(
        state = state.authMethodSelectBottomSheetState,
        trackOriginScreen = trackOriginScreen,
    ) {
        // The trailing callback opens the login fragment with a horizontal slide and no arguments.
        LinkItemNavigator.navigateSlideHorizontal(
            fragment.findNavController(),
            destinationId = R.id.linkItemLoginFragment,
            arguments = null,
        )
    }
}
