/*
 * Waits one second, then asks LinkNavigator to move the fragment, with its shared model, to the
 * next link step.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import com.belsaro.ui.utils.LinkNavigator
import kotlinx.coroutines.delay

suspend fun delayedAllocRefresh(fragment : PayDistributionEntireAllocFragment)
{
    delay(1000)
    LinkNavigator.navigateToLinkStep(fragment, fragment.sharedModel, null)
}
