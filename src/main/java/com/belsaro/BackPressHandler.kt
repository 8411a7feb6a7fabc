/*
 * Decides what a back press does in BelsaroMainActivity. It finds the last visible child fragment
 * of the first hosted fragment and asks it, as a NavigationGuard or a ui.utils BackPressHandler,
 * whether to proceed. The press then closes the link, pops to the root destination, or does
 * nothing.
 */
package com.belsaro

import androidx.activity.OnBackPressedCallback
import com.belsaro.ui.utils.NavigationGuard

class BackPressHandler(private val activity: BelsaroMainActivity) : (OnBackPressedCallback) -> Unit {
    override fun invoke(forwardBackPressToNavController: OnBackPressedCallback) {
        // This needs at least one fragment in supportFragmentManager, since indexing an empty list
        // throws.
        val childFragmentManager = activity.supportFragmentManager
            .fragments[0].childFragmentManager
        val visibleFragment = childFragmentManager
            .fragments.findLast { it.isVisible }
        val navigationGuard = visibleFragment as? NavigationGuard

        val currentBackStackEntry = activity.navController.currentBackStackEntry
        val isRoot = currentBackStackEntry?.arguments?.getBoolean("IS_ROOT") == true

        // A visible fragment that is not a NavigationGuard, or no visible fragment at all, never
        // blocks going back.
        val canGoBack = navigationGuard?.canGoBack() ?: true

        when {
            // For example, a root entry with no guard closes the link with "x", while a non-root
            // entry pops to root unless the handler returns true.
            isRoot && canGoBack -> activity.closeLink("x")
            // Navigate back unless the visible fragment handled the press itself (a guard in its canClose)
            ((visibleFragment as? com.belsaro.ui.utils.BackPressHandler)?.handleBackPress() ?: navigationGuard?.canClose()) != true -> activity.popToRoot()
        }
    }
}
