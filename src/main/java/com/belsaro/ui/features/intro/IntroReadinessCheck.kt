/*
 * Sets combinedResult to true the first time four conditions hold: account status is set, the
 * state is verified, and the search query is non-empty. The fourth is that the shared BooleanRef
 * has not latched, and it latches on that first success. The Boolean argument is ignored.
 */
package com.belsaro.ui.features.intro

import com.belsaro.common.extensions.allTrue
import kotlin.jvm.internal.Ref

internal class IntroReadinessCheck(
    private val viewModel: IntroLoadingViewModel,
    private val launched: Ref.BooleanRef
) : (Boolean) -> Unit {
    override fun invoke(_unused_var: Boolean) {
        val phase = arrayOf(
            viewModel.appState.accountStatus != null,
            viewModel.appState.isVerified,
            viewModel.appState.searchQuery.isNotEmpty(),
            !launched.element
        )

        val allReady = allTrue(phase.toList())

        if (allReady) {
            launched.element = true
            viewModel.combinedResult.value = true
        }
    }
}
