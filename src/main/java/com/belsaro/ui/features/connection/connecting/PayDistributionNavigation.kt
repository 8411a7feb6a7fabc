/*
 * Sends the user to one of the pay distribution screens, chosen from the suggested allocations on
 * the result's account. An entire allocation is checked first and leads to its own screen, with an
 * isCard flag in the arguments. Otherwise a suggestion with both paycard and paycheck allocations
 * leads to the type selection screen. Any other mix leads to the edit screen.
 */
package com.belsaro.ui.features.connection.connecting

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.belsaro.R
import com.belsaro.ui.LinkItemNavigator
import com.belsaro.ui.features.common.ChangeResult
import com.belsaro.data.network.responses.paycardAllocation
import com.belsaro.data.network.responses.paycheckAllocation
import com.belsaro.data.network.responses.isEntireAllocation

// Chooses the pay distribution screen from the suggested allocations of the account.
internal class PayDistributionNavigation(
    private val fragment: LinkItemConnectingFragment,
    private val result: ChangeResult,
) : Function0<Unit> {
        override fun invoke() {
            val account = result.account
            // A missing payDistribution or suggested value makes this false, just as a null
            // allocation does.
            val hasPaycardAllocation = account.payDistribution?.suggested?.paycardAllocation != null
            val hasPaycheckAllocation = account.payDistribution?.suggested?.paycheckAllocation != null
            when {
                // isEntireAllocation is nullable, so null is treated as false here and the checks
                // below decide.
                account.isEntireAllocation == true ->
                    LinkItemNavigator.navigateSlideHorizontal(
                        fragment.findNavController(),
                        R.id.payDistributionEntireAllocFragment,
                        // An entire suggestion with cards is the card-only one: the screen's card flow.
                        bundleOf("isCard" to (account.payDistribution?.suggested?.suggestedCardAllocations != null)),
                    )
                // Example: a suggestion with both allocations set has to let the user choose which
                // type to use.
                hasPaycardAllocation && hasPaycheckAllocation ->
                    LinkItemNavigator.navigateSlideHorizontal(
                        fragment.findNavController(),
                        R.id.payDistributionAllocationTypeSelectionFragment,
                        null,
                    )
                // With neither allocation set, the edit screen opens. When exactly one is set,
                // this branch is skipped and the else branch below runs, which also opens the edit
                // screen.
                !hasPaycheckAllocation && !hasPaycardAllocation ->
                    LinkItemNavigator.navigateSlideHorizontal(
                        fragment.findNavController(),
                        R.id.payDistributionEditFragment,
                        null,
                    )
                else ->
                    LinkItemNavigator.navigateSlideHorizontal(
                        fragment.findNavController(),
                        R.id.payDistributionEditFragment,
                        null,
                    )
            }
        }
}
