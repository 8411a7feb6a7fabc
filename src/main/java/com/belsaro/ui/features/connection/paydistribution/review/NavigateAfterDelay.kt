/*
 * After a one-second pause, slides the fragment's navigation to the pay distribution success
 * screen, but only when the changed account reports itself complete.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import androidx.navigation.fragment.findNavController
import com.belsaro.R
import com.belsaro.ui.LinkItemNavigator
import com.belsaro.ui.features.common.ChangeResult
import kotlinx.coroutines.delay

// Function to handle changes and navigation after a delay
suspend fun navigateAfterDelay(
    change : ChangeResult,
    fragment : PayDistributionEntireAllocFragment
){
    delay(1000)

    // An incomplete account leaves navigation untouched, so the user stays on the current screen.
    if(change.account.isComplete()){

        LinkItemNavigator.navigateSlideHorizontal(fragment.findNavController(), R.id.payDistributionSuccessFragment, null)

    }
}
