/*
 * Waits for the fragment's launch job and then for the loader's finish animation, and only after
 * both runs the callback.
 */
package com.belsaro.ui.features.connection.connecting

import android.animation.ValueAnimator
import com.belsaro.R
import com.belsaro.ui.utils.AnimatorExtensions
import com.belsaro.ui.utils.FragmentUtils

internal class JoinAndRunCoroutine(
    val fragment: LinkItemConnectingFragment,
    val callback: Function0<Unit>,
) {

    suspend fun run() {
        // A null job skips the wait.
        fragment.launchJob?.join()
        val animator: ValueAnimator = fragment.binding.loaderView.createFinishAnimator()
        AnimatorExtensions.awaitAnimatorEnd(animator)
        // The callback is skipped once navigation has left this screen.
        if (FragmentUtils.isOnDestination(fragment, R.id.linkItemConnectingFragment)) {
            callback.invoke()
        }
    }
}
