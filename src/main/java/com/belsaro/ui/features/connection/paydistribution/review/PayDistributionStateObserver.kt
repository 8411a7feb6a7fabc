/*
 * Reacts to each ChangeResult for the pay-distribution review screen by updating the fragment's
 * views or navigating. Two shared boolean refs carry state across calls: stateHandled records
 * whether the latest status was acted on, and resizePending whether a width animation is still
 * owed. After the status branch, a handled status cancels the fragment's verify job and, if a
 * resize is pending, starts the width animation from the overlay's current width.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.belsaro.R
import com.belsaro.common.extensions.screenPosition
import com.belsaro.data.network.responses.UserActionType
import com.belsaro.ui.features.common.ChangeResult
import com.belsaro.ui.model.CompletedState
import com.belsaro.ui.model.LoadingState
import com.belsaro.ui.model.Success
import com.belsaro.ui.model.UnknownState
import com.belsaro.ui.model.UserAction
import com.belsaro.ui.navigateSlideHorizontal
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

internal class PayDistributionStateObserver(
    private val stateHandled: Ref.BooleanRef,
    private val fragment: PayDistributionEntireAllocFragment,
    private val resizePending: Ref.BooleanRef
) : Function1<ChangeResult, Unit> {
    override fun invoke(result: ChangeResult) {
        // Results are dropped only when a status was already handled and the fragment is hidden;
        // after a Success, stateHandled is false, so the next result is processed even while
        // hidden.
        if (stateHandled.element && !fragment.visible) return
        // Every result that passes the guard stops the indicator and hides the chip, UnknownState
        // included.
        fragment.loadingController.indicator.stop()
        val binding = fragment.binding
        binding.chip.visibility = View.GONE
        when (val status = result.status) {
            LoadingState -> {
                stateHandled.element = true
                fragment.lifecycleScope.launch {
                    fragment.showVerifyState()
                }
            }
            is UserAction -> {
                stateHandled.element = true
                // Clearing the pending resize means the width animation at the end does not run
                // for a user action.
                resizePending.element = false
                // Any action type other than MFA, security questions and password throws
                // IllegalStateException.
                when (status.userAction.userActionType) {
                    UserActionType.MFA -> {
                        val navController = fragment.findNavController()
                        val contentBoxY = binding.contentBox.screenPosition().y
                        val navigationBarY = binding.navigationBar.screenPosition().y
                        // screenHeight is the content box top minus the navigation bar's bottom
                        // edge: content box y 400, bar y 100 and bar height 56 give 244.
                        // amountWidth is 0 when there is no amount animator.
                        val progress = PayDistributionEntireAllocProgress(
                            screenHeight = contentBoxY -
                                    (binding.navigationBar.measuredHeight + navigationBarY),
                            amountWidth = (fragment.amountAnimator?.animatedValue ?: 0f) as Float
                        )
                        navController.navigateSlideHorizontal(
                            R.id.linkItemMfaFragment,
                            bundleOf("PayDistributionEntireAllocProgress" to progress)
                        )
                    }
                    UserActionType.SECURITY_QUESTIONS -> {
                        fragment.findNavController().navigateSlideHorizontal(R.id.selectionFragment, null)
                    }
                    UserActionType.PASSWORD -> {
                        fragment.findNavController().navigateSlideHorizontal(R.id.newPasswordFragment, null)
                    }
                    else -> error("Unknown user action")
                }
            }
            is Success -> {
                // Success leaves stateHandled false, so the verify job is not cancelled and no
                // width animation starts.
                stateHandled.element = false
                fragment.showDoneState()
            }
            CompletedState -> {
                stateHandled.element = true
                fragment.lifecycleScope.launch {
                    fragment.navigateAfterCompletion(result)
                }
            }
            UnknownState -> {
                // no-op
            }
        }
        if (stateHandled.element) fragment.verifyJob?.cancel()
        if (stateHandled.element && resizePending.element) {
            fragment.startWidthAnimation(fragment.binding.overlay.layoutParams.width)
        }
    }
}
