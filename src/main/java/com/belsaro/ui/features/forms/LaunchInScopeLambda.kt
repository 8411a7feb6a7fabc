/*
 * No-argument action that launches a coroutine in the given scope, which awaits the presenter's
 * bottom sheet with the action.
 */
package com.belsaro.ui.features.forms

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LaunchInScopeLambda(
    private val scope: CoroutineScope,
    private val submitter: BottomSheetPresenter,
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        scope.launch { submitter.bottomSheetAwait(action) }
    }
}
