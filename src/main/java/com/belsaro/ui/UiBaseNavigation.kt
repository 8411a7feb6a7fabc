package com.belsaro.ui

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import com.belsaro.data.network.responses.Account
import com.belsaro.ui.features.common.LinkItemNavState
import com.belsaro.ui.features.search.SearchItem

/**
 * The functions of LinkItemNavigator.kt for callers that name them through the file
 * (LinkItemNavigator.x), Kotlin and Java.
 */
internal object LinkItemNavigator {

    @JvmStatic
    @JvmOverloads
    fun navigateToPartner(
        fragment: Fragment,
        linkItem: SearchItem,
        options: NavigationOptions = NavigationOptions(),
        linkItemNavState: LinkItemNavState? = null,
        redirectToProfile: Boolean = false,
    ) = fragment.navigateToPartner(linkItem, options, linkItemNavState, redirectToProfile)

    @JvmStatic
    fun navigateToPartnerItem(
        fragment: Fragment,
        itemAndAccount: Pair<SearchItem, Account?>,
        linkItemNavState: LinkItemNavState,
        navigationOptions: NavigationOptions,
    ) = com.belsaro.ui.navigateToPartnerItem(fragment, itemAndAccount, linkItemNavState, navigationOptions)

    @JvmStatic
    @JvmOverloads
    fun navigateFade(navController: NavController, @IdRes destinationId: Int, arguments: Bundle? = null) =
        navController.navigateFade(destinationId, arguments)

    @JvmStatic
    @JvmOverloads
    fun navigateSlideHorizontal(navController: NavController, @IdRes destinationId: Int, arguments: Bundle? = null) =
        navController.navigateSlideHorizontal(destinationId, arguments)

    @JvmStatic
    @JvmOverloads
    fun navigateSlideInRight(navController: NavController, @IdRes destinationId: Int, arguments: Bundle? = null) =
        navController.navigateSlideInRight(destinationId, arguments)

    /** A step forward in the main flow: the screen slides in horizontally, as partner screens do. */
    @JvmStatic
    @JvmOverloads
    fun navigatePrimaryNavTo(navController: NavController, @IdRes destinationId: Int, arguments: Bundle? = null) =
        navController.navigateSlideHorizontal(destinationId, arguments)

    /** Plain forward navigation: the default horizontal slide. */
    @JvmStatic
    @JvmOverloads
    fun navigate(navController: NavController, @IdRes destinationId: Int, arguments: Bundle? = null) =
        navController.navigateSlideHorizontal(destinationId, arguments)
}

/** Forward navigation with the default horizontal slide. */
fun NavController.navigateTo(@IdRes destinationId: Int, arguments: Bundle? = null) =
    navigateSlideHorizontal(destinationId, arguments)

/** Forward navigation with the horizontal slide. */
fun NavController.slideNavigate(@IdRes destinationId: Int, arguments: Bundle? = null) =
    navigateSlideHorizontal(destinationId, arguments)

/** Opens the destination that lists all providers ([destinationId] comes from the account handler). */
fun NavController.navigateToAllProviders(@IdRes destinationId: Int, arguments: Bundle? = null) =
    navigateSlideHorizontal(destinationId, arguments)

/**
 * Navigates only when [destinationId] (a destination or an action) can be reached from the current
 * destination, so a double tap or a late callback does not crash on a screen that has already
 * moved on. With [id], the current destination must also be that one; with [belsaroMainActivity],
 * that activity must not be finishing. Returns whether it navigated.
 */
fun NavController.safeNavigate(
    @IdRes destinationId: Int,
    arguments: Bundle? = null,
    belsaroMainActivity: FragmentActivity? = null,
    @IdRes id: Int? = null,
): Boolean {
    if (belsaroMainActivity?.isFinishing == true) return false
    val current = currentDestination ?: return false
    if (id != null && current.id != id) return false
    val reachable = current.getAction(destinationId) != null || graph.findNode(destinationId) != null
    if (!reachable) return false
    navigateSlideHorizontal(destinationId, arguments)
    return true
}

/** [safeNavigate] under the name some screens use. */
fun NavController.navigateSafe(@IdRes destinationId: Int, arguments: Bundle? = null): Boolean =
    safeNavigate(destinationId, arguments)

/** [safeNavigate] under the name some screens use. */
fun NavController.navigateSafely(@IdRes destinationId: Int, arguments: Bundle? = null): Boolean =
    safeNavigate(destinationId, arguments)

/**
 * Opens the screen of [linkItem]; the bottom sheets of [linkItemRouter] take the items that show a
 * sheet instead. Opened from search, the partner screen stacks on the list; opened from anywhere
 * else it becomes the root of the flow.
 */
internal fun Fragment.openLinkItem(
    linkItem: SearchItem,
    linkItemRouter: LinkItemNavState? = null,
    fromSearch: Boolean = false,
) = navigateToPartner(
    linkItem,
    NavigationOptions(false, false, !fromSearch, false),
    linkItemRouter,
)
