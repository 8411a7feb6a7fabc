package com.belsaro.ui.utils

import android.os.Bundle
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.belsaro.R
import com.belsaro.data.network.responses.Account
import com.belsaro.data.network.responses.ErrorMapping
import com.belsaro.ui.LinkItemNavigator
import com.belsaro.ui.features.common.BaseFragment
import com.belsaro.ui.global.AppState

/**
 * Navigation helpers for the link flow.
 */
internal object LinkNavigator {

    /**
     * Based on the status on the error message of the user account, look for the next page to show
     * and then navigate to it.
     *
     * @param fragment The fragment that let to navigate.
     * @param appState All information about of the status and error of the user account.
     * @param bundle Generated information needed to include inside the next page in case of use it.
     */
    internal fun navigateToLinkStep(
        fragment: BaseFragment,
        appState: AppState,
        bundle: Bundle?,
    ) {
        // May be null. The key then comes from the selected route, or an empty string when none is
        // set. The connection code wins over the pay distribution error code.
        val account: Account? = appState.statusLiveData.value

        // Try to determine what page to show.
        val key = account?.connection?.errorCode
            ?: account?.payDistribution?.errorCode
            ?: appState.selectedRoute.orEmpty()
        // Records the chosen key in app state before its mapping is looked up.
        appState.selectCode(key)
        val errorCode = appState.errorMappingValue.getValue(key)
        // Assigned exactly once in each branch below, which the compiler enforces for a val.
        val animated: Boolean
        val pageId: Int = when (errorCode.screen) {
            ErrorMapping.ErrorScreen.LOGIN -> {
                animated = true
                // The login_help flow shows user verification instead of the credentials form.
                when (account?.flow) {
                    "login_help" -> R.id.userVerificationFragment
                    else -> R.id.linkItemLoginFragment
                }
            }
            ErrorMapping.ErrorScreen.MFA -> {
                animated = true
                R.id.linkItemMfaFragment
            }
            else -> {
                // Every screen other than credentials and MFA lands on the error page without the
                // slide animations.
                animated = false
                R.id.linkItemErrorFragment
            }
        }

        if (animated) {
            // Credentials and MFA pages slide in from the left.
            fragment.findNavController().navigate(
                pageId,
                bundle,
                NavOptions.Builder()
                    .setEnterAnim(R.anim.arg_slide_in_left)
                    .setExitAnim(R.anim.arg_slide_out_right)
                    .setPopEnterAnim(R.anim.arg_slide_in_left)
                    .setPopExitAnim(R.anim.arg_slide_out_right)
                    .build(),
            )
        } else {
            // Any other page uses the horizontal slide navigation.
            LinkItemNavigator.navigateSlideHorizontal(
                navController = fragment.findNavController(),
                destinationId = pageId,
                arguments = bundle,
            )
        }
    }
}
