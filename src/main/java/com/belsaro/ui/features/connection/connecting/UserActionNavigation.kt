/*
 * Opens the screen for the user action a connection asks for, such as MFA, selection or a new
 * password. The status is read as a UserAction. The action type picks the destination, and the
 * action data is checked for signs of a failed earlier attempt. Every destination gets
 * from_connecting set to true. When an error is found, the animations are set here; otherwise the
 * shared horizontal slide helper is used.
 */
package com.belsaro.ui.features.connection.connecting

import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.belsaro.R
import com.belsaro.data.network.responses.MfaUserActionData
import com.belsaro.data.network.responses.NewPasswordUserActionData
import com.belsaro.data.network.responses.UserActionType
import com.belsaro.ui.LinkItemNavigator
import com.belsaro.ui.features.common.ChangeResult
import com.belsaro.ui.model.UserAction
import com.belsaro.data.network.responses.userActionType
import com.belsaro.data.network.responses.userActionData

// Navigates to the screen that handles the user action requested by the connection.
internal class UserActionNavigation(
    private val fragment: LinkItemConnectingFragment,
    private val result: ChangeResult,
) : Function0<Unit> {
        override fun invoke() {
            // The cast throws ClassCastException for any other status type.
            val userAction = (result.status as UserAction).userAction
            // Action types other than these three throw IllegalStateException, and nothing is
            // navigated to.
            val navTarget = when (userAction.userActionType) {
                UserActionType.MFA -> R.id.linkItemMfaFragment
                UserActionType.SELECTION -> R.id.selectionFragment
                UserActionType.NEW_PASSWORD -> R.id.newPasswordFragment
                else -> throw IllegalStateException("Unknown user action")
            }
            // For MFA, an error counts if there is an error message or if selectedCode already
            // holds a value. For a new password, only the error message counts. Other action data
            // never counts as an error.
            val hasError =
                when (val actionData = userAction.userActionData) {
                    is MfaUserActionData -> actionData.errorMessage != null || fragment.sharedViewModel.selectedCode.value != null
                    is NewPasswordUserActionData -> actionData.errorMessage != null
                    else -> false
                }
            // Built once and passed to both navigation paths below.
            val destinationArgs = bundleOf("from_connecting" to true)
            // A repeated action after an error slides in from the other side
            if (hasError) {
                // The enter and pop-enter animations slide in from the left, and the exit and
                // pop-exit animations slide out to the right.
                fragment.findNavController().navigate(
                    navTarget,
                    destinationArgs,
                    NavOptions.Builder()
                        .setEnterAnim(R.anim.arg_slide_in_left)
                        .setExitAnim(R.anim.arg_slide_out_right)
                        .setPopEnterAnim(R.anim.arg_slide_in_left)
                        .setPopExitAnim(R.anim.arg_slide_out_right)
                        .build(),
                )
            } else {
                // Handles the normal case, when no error was found.
                LinkItemNavigator.navigateSlideHorizontal(fragment.findNavController(), navTarget, destinationArgs)
            }
        }
}
