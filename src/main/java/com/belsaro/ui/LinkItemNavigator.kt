/*
 * Routes a chosen search result to the screen that fits its connection and pay distribution state.
 * navigateToPartnerItem first records the chosen account, then calls navigateToPartner.
 * navigateToPartner builds an argument bundle, picks a destination id from the partner's status
 * and flags, and then adjusts that pick. It then either fills a bottom sheet state or navigates
 * with one of three NavController helpers. Those helpers differ only in their enter, exit and pop
 * animations.
 */
package com.belsaro.ui

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.belsaro.R
import com.belsaro.data.network.responses.Account
import com.belsaro.data.network.responses.ConnectionStatus
import com.belsaro.data.network.responses.PayDistributionStatus
import com.belsaro.data.network.responses.UserActionType
import com.belsaro.ui.features.common.LinkItemNavState
import com.belsaro.ui.features.connection.paydistribution.isLinkItemEnabled
import com.belsaro.ui.features.search.SearchItem
import com.belsaro.ui.features.search.custombehavior.LinkItemCustomBehaviourViewModel
import com.belsaro.ui.features.search.linkitemdisabled.LinkItemDisabledViewModel
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.ConnectionAccountHandler
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Picks a destination and shows it. For the auth method selection, redirect, unsupported and
 * custom behaviour destinations, it may update a bottom sheet state in
 * linkItemNavBottomSheetsState and not navigate at all. If that state or its matching sheet is
 * null, nothing is shown.
 */
internal fun Fragment.navigateToPartner(
    partner: SearchItem,
    navigationOptions: NavigationOptions = NavigationOptions(),
    linkItemNavBottomSheetsState: LinkItemNavState?,
    redirectToProfile: Boolean = false,
) {
    // Resolved lazily through Koin from the fragment's scope, so the first read of appState
    // triggers the lookup.
    val appState: AppState by inject()
    val linkItemEnabled = appState.isLinkItemEnabled(partner.dataPartner)

    // The bundle is passed only in the final navigation branch; the auth method selector and the
    // bottom sheet paths never receive it.
    val arguments = bundleOf()
    arguments.putSerializable("KEY_NAV_HELPER_LINK_ITEM", partner.dataPartner)
    if (navigationOptions.isDestinationRoot) {
        arguments.putBoolean("IS_ROOT", true)
    }
    if (navigationOptions.isOriginCustomBehavior) {
        // We should not allow re-triggering of a custom behaviour
        arguments.putBoolean("KEY_IS_ORIGIN_CUSTOM_BEHAVIOUR", true)
    }
    if (partner.dataPartner.isGrouping) {
        arguments.putString("GROUPING_LINK_ITEM_ID", partner.dataPartner.partnerId)
    }

    // The first matching branch wins, so order sets priority. For example, a partner with
    // submitted documents and status "redirect" goes to uploadedDocumentsInfoFragment. A grouping
    // partner with the "triaging" behaviour goes to the custom behaviour screen, not the list.
    var itemID =
        when {
            partner.hasSubmittedDocuments -> R.id.uploadedDocumentsInfoFragment
            partner.dataPartner.status == "redirect" -> {
                if (partner.partnerStatus == ConnectionStatus.CONNECTED) {
                    R.id.linkItemAlreadySuccessFragment
                } else {
                    R.id.linkItemRedirectFragment
                }
            }
            partner.dataPartner.status == "unsupported" -> {
                if (partner.partnerStatus == ConnectionStatus.CONNECTED) {
                    R.id.linkItemAlreadySuccessFragment
                } else {
                    R.id.linkItemUnsupportedFragment
                }
            }
            // Only these two behaviour names route here at this stage; "misinformed" is handled
            // later and only for the login screen.
            partner.dataPartner.customBehaviors
                .any { it in listOf("multiple_payroll_providers", "triaging") } -> R.id.linkItemCustomBehaviorFragment
            partner.dataPartner.isGrouping -> R.id.listFragment
            partner.partnerStatus?.isInProgress() == true -> R.id.linkItemConnectingFragment
            // A connected partner whose link item is disabled stops here, so its pay distribution
            // state is never examined.
            partner.partnerStatus == ConnectionStatus.CONNECTED && !linkItemEnabled -> R.id.linkItemAlreadySuccessFragment
            else ->
                when (partner.partnerStatus) {
                    ConnectionStatus.CONNECTED -> {
                        // An in-progress pay distribution shows the connecting screen even though
                        // the connection itself is complete.
                        if (partner.payDistributionStatus?.isInProgress() == true) {
                            R.id.linkItemConnectingFragment
                        } else {
                            // Any other value, including a null pay distribution status, falls
                            // through to the error screen.
                            when (partner.payDistributionStatus) {
                                PayDistributionStatus.SUCCESS,
                                PayDistributionStatus.IDLE,
                                -> R.id.linkItemAlreadySuccessFragment
                                PayDistributionStatus.USER_ACTION_REQUIRED -> R.id.linkItemMfaFragment
                                PayDistributionStatus.AWAITING_CONFIRMATION -> {
                                    // isEntirePd is checked before isPercentAndAmount, so a
                                    // partner with both flags gets the entire allocation screen.
                                    if (partner.isEntirePd) {
                                        R.id.payDistributionEntireAllocFragment
                                    } else if (partner.isPercentAndAmount) {
                                        R.id.payDistributionAllocationTypeSelectionFragment
                                    } else {
                                        R.id.payDistributionEditFragment
                                    }
                                }
                                else -> R.id.linkItemErrorFragment
                            }
                        }
                    }
                    ConnectionStatus.ERROR -> {
                        // A login that failed before any successful connection sends the user back
                        // to log in; an earlier success shows the error screen instead.
                        if (partner.wasConnected) R.id.linkItemErrorFragment else R.id.linkItemLoginFragment
                    }
                    ConnectionStatus.AWAITING_USER_ACTION -> {
                        when (partner.userActionType) {
                            UserActionType.MFA -> R.id.linkItemMfaFragment
                            UserActionType.SELECTION -> R.id.selectionFragment
                            UserActionType.NEW_PASSWORD -> R.id.newPasswordFragment
                            // error() throws IllegalStateException, so a partner awaiting user
                            // action without an action type ends navigation with a crash.
                            null -> error("User action must be set")
                        }
                    }
                    else -> R.id.linkItemLoginFragment
                }
        }

    // Swaps login for the custom behaviour screen when the partner is flagged "misinformed",
    // unless the navigation already came from that screen.
    if (itemID == R.id.linkItemLoginFragment) {
        if (partner.dataPartner.customBehaviors.contains("misinformed") && !navigationOptions.isOriginCustomBehavior) {
            itemID = R.id.linkItemCustomBehaviorFragment
        }
    }

    // The profile override needs both the caller's request and an active app status; with the
    // default redirectToProfile of false it never applies.
    val isUserProfileOn = redirectToProfile && appState.isStatusActive
    if (isUserProfileOn && itemID == R.id.linkItemAlreadySuccessFragment) {
        itemID = R.id.userProfileFragment
    }

    // A missing auth schema or forms list counts as zero forms, so only two or more forms open the
    // method selector. One form goes straight to the login screen.
    if (itemID == R.id.linkItemLoginFragment && (partner.dataPartner.authSchema?.forms?.size ?: 0) > 1) {
        if (navigationOptions.isEntryReplace) {
            findNavController().navigateFade(R.id.authMethodSelectFragment, null)
        } else {
            linkItemNavBottomSheetsState?.authMethodSelectBottomSheetState?.populateFromAppState()
        }
    } else if (itemID == R.id.linkItemRedirectFragment && !navigationOptions.isEntryReplace) {
        // run makes the redirect sheet state the receiver, so the view model call gets it as this.
        // Showing the sheet is left to that state.
        linkItemNavBottomSheetsState?.linkItemRedirectBottomSheetState?.run {
            val linkItemDisabledViewModel: LinkItemDisabledViewModel by viewModel()
            linkItemDisabledViewModel.refreshDisabledItem(this)
            hideDueToKeyboard(false)
        }
    } else if (itemID == R.id.linkItemUnsupportedFragment && !navigationOptions.isEntryReplace) {
        linkItemNavBottomSheetsState?.linkItemUnsupportedBottomSheetState?.updateFromAccount()
    } else if (itemID == R.id.linkItemCustomBehaviorFragment && !navigationOptions.isEntryReplace) {
        linkItemNavBottomSheetsState?.linkItemCustomBehaviourBottomSheetState?.run {
            val linkItemDisabledViewModel: LinkItemCustomBehaviourViewModel by viewModel()
            // loaded is set before loading starts. loadLinkItems runs in the view model's scope,
            // so it may finish after this function has returned.
            linkItemDisabledViewModel.loaded = true
            loadBehavior()
            linkItemDisabledViewModel.viewModelScope.launch {
                linkItemDisabledViewModel.loadLinkItems(this@run)
            }
            loadBehavior()
        }
    } else {
        // Flags a retry in the shared AppState only when the custom behaviour screen is reached by
        // replacing the entry, the path that skips the bottom sheet.
        if (itemID == R.id.linkItemCustomBehaviorFragment && navigationOptions.isEntryReplace) {
            appState.isRetrying = true
        }

        // An app entry point fades the destination in; every other call slides it in horizontally.
        when (
            if (navigationOptions.isAppEntryPoint) NavigationTransition.REPLACE else NavigationTransition.PUSH_TOP
        ) {
            NavigationTransition.REPLACE -> findNavController().navigateFade(itemID, arguments)
            NavigationTransition.PUSH_TOP -> findNavController().navigateSlideHorizontal(itemID, arguments)
            else -> findNavController().navigateSlideInRight(itemID, arguments)
        }
    }
}

/**
 * Stores the selected account through ConnectionAccountHandler before navigating. The destination
 * screens can then read it, and redirectToProfile stays at its default of false.
 */
internal fun navigateToPartnerItem(
    fragment: Fragment,
    item: Pair<SearchItem, Account?>,
    linkItemNavBottomSheetsState: LinkItemNavState,
    navigationOptions: NavigationOptions,
) {
    val providers: ConnectionAccountHandler by fragment.inject()

    val partner = item.first
    val account = item.second

    providers.updateAccount(partner, account)

    fragment.navigateToPartner(
        partner,
        navigationOptions,
        linkItemNavBottomSheetsState,
    )
}

/**
 * Enter and exit fade. On back, the revealed screen stays put while the top screen slides out to
 * the right.
 */
fun NavController.navigateFade(
    itemID: Int,
    arguments: Bundle?,
) {
    navigate(
        itemID,
        arguments,
        NavOptions.Builder().setExitAnim(R.anim.arg_screen_fade_out).setEnterAnim(R.anim.arg_screen_fade_in)
            .setPopEnterAnim(R.anim.arg_stay)
            .setPopExitAnim(R.anim.arg_slide_out_right)
            .build(),
    )
}

/**
 * Slides both ways: forward moves the old screen left and the new one in from the right, and back
 * reverses that.
 */
fun NavController.navigateSlideHorizontal(
    itemID: Int,
    arguments: Bundle?,
) {
    navigate(
        itemID,
        arguments,
        NavOptions.Builder().setEnterAnim(R.anim.arg_slide_in_right).setExitAnim(R.anim.arg_slide_out_left)
            .setPopEnterAnim(R.anim.arg_slide_in_left)
            .setPopExitAnim(R.anim.arg_slide_out_right)
            .build(),
    )
}

/**
 * The new screen slides in from the right over a stationary previous screen, and slides back out
 * to the right on pop.
 */
fun NavController.navigateSlideInRight(
    itemID: Int,
    arguments: Bundle?,
) {
    navigate(
        itemID,
        arguments,
        NavOptions.Builder().setEnterAnim(R.anim.arg_slide_in_right).setExitAnim(R.anim.arg_stay)
            .setPopEnterAnim(R.anim.arg_stay)
            .setPopExitAnim(R.anim.arg_slide_out_right)
            .build(),
    )
}
