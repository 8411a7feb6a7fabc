package com.belsaro.ui.utils

import android.animation.Animator
import android.animation.AnimatorSet
import android.util.DisplayMetrics
import android.view.View
import android.widget.ImageView
import androidx.activity.addCallback
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.core.graphics.Insets
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.belsaro.LinkSession
import com.belsaro.common.extensions.capitalizeFirst
import com.belsaro.domain.usecase.search.LinkItem
import com.belsaro.ui.components.BelsaroLinkItemLogo
import com.belsaro.ui.components.LinkItemIcon
import com.belsaro.data.network.responses.ErrorMapping
import com.belsaro.data.network.responses.ListResponse
import com.belsaro.ui.theme.AppColors
import com.belsaro.ui.theme.bookWeight

// View bindings of fragments

/** The fragment's view binding, made by [factory] from its view and dropped with that view. */
fun <T : ViewBinding> Fragment.viewBinding(factory: (View) -> T): FragmentViewBindingDelegate<T> =
    FragmentViewBindingDelegate(this, factory)

/** [viewBinding] under the name some screens use. */
fun <T : ViewBinding> Fragment.fragmentViewBinding(factory: (View) -> T): FragmentViewBindingDelegate<T> =
    viewBinding(factory)

/** [viewBinding] under the name some screens use. */
fun <T : ViewBinding> Fragment.viewBindings(factory: (View) -> T): FragmentViewBindingDelegate<T> =
    viewBinding(factory)

/** The view binding delegates for callers that name them through an object. */
object ViewBindingDelegates {
    fun <T : ViewBinding> viewBinding(fragment: Fragment, factory: (View) -> T) = fragment.viewBinding(factory)

    fun <T : ViewBinding> bind(fragment: Fragment, factory: (View) -> T) = fragment.viewBinding(factory)
}

// Fragments

/**
 * A screen that handles the back press itself. Screens name the hook differently; each returns
 * true when it consumed the press.
 */
interface BackPressHandler {
    fun handleBackPress(): Boolean = false

    fun onBackPressed(): Boolean = false

    fun onBackPressedHandled(): Boolean = false
}

/** [notifyMainActivity] for callers that pass the fragment. */
internal fun notifyMainActivity(fragment: Fragment) = fragment.notifyMainActivity()

/** [isOnDestination] for callers that pass the fragment. */
internal fun isOnDestination(fragment: Fragment, @IdRes destinationId: Int): Boolean =
    fragment.isOnDestination(destinationId)

/** [handleNoLinkItemFlow] for callers that pass the fragment; [userGuid] is the searched term. */
internal fun handleNoLinkItemFlow(fragment: Fragment, userGuid: String) =
    fragment.handleNoLinkItemFlow(userGuid)

/** [applyDefaultWindowInsetsBehaviour] with both bars applied. */
internal fun Fragment.applyDefaultWindowInsetsBehaviourWithDefaults(
    onKeyboardVisibilityChange: (Boolean) -> Unit = {},
    handler: (insets: Insets) -> Unit = {},
) = applyDefaultWindowInsetsBehaviour(
    onKeyboardVisibilityChange = onKeyboardVisibilityChange,
    handler = handler,
)

/** The navigation button of a screen: back when going back is possible, else close. */
object NavigationButtonType {
    fun of(isBackButtonEnabled: Boolean): NavAction = NavActionFactory.actionFor(isBackButtonEnabled)
}

/** How a login ended, read from the login's [NavAction]: back to the root, or close the link. */
object AuthState {
    val Complete: NavAction = NavAction.BACK
    val Cancelled: NavAction = NavAction.CLOSE
}

/** Opens web pages (help, terms) in a custom tab. */
typealias UrlHandler = CustomTabLauncher

// Compose modifiers

/** Bottom padding of [bottom] that the open keyboard takes away. */
@Composable
fun Modifier.paddingBottomWhenKeyboardClosed(bottom: Dp): Modifier =
    PaddingBottomWhenKeyboardClosed(bottom.value)(this)

/** Clickable with no ripple. */
@Composable
fun Modifier.clickableNoRipple(enabled: Boolean = true, onClick: () -> Unit): Modifier =
    NoRippleClickableModifier(enabled, onClick)(this)

/** Draws the (nine-patch) drawable [drawableRes] stretched behind the content. */
@Composable
fun Modifier.draw9PatchBehind(@DrawableRes drawableRes: Int): Modifier =
    Draw9PatchBehindModifier(drawableRes)(this)

/** A circle of [size] filled with [gradientStartColor] and a grey rim, behind an icon. */
@Composable
fun Modifier.gradientImageBackground(size: Dp, gradientStartColor: Color): Modifier =
    GradientBorderModifier(size, gradientStartColor)(this)

/** The style of the links in consent texts. */
fun defaultConsentTextOptions(): SpanStyle = SpanStyle(color = AppColors.linkColor, fontWeight = FontWeight.bookWeight)

// Errors

/** [ErrorMessageFormatter.formatErrorMessage] for callers that import it on its own. */
fun formatErrorMessage(error: ErrorMapping, companyName: String, partner: ListResponse.DataPartner): String =
    ErrorMessageFormatter.formatErrorMessage(error, companyName, partner)

/** The message of [error] with the partner named [itemName] and the company [companyName]. */
fun createErrorMessage(error: ErrorMapping, companyName: String, itemName: String): String =
    error.message
        .replace("\$partner", itemName)
        .replace("\$company", companyName)
        .capitalizeFirst()

// Images

/** Loads images into image views (see [loadImage] and [loadAvatar]). */
internal object ImageLoader {
    fun load(
        url: String,
        imageView: AppCompatImageView,
        onSuccess: ((Any?) -> Unit)?,
        onError: (() -> Unit)?,
    ) = loadImage(url, imageView, onSuccess, onError)

    /** The logo of [item], or its initials when it has none. */
    fun load(logoView: BelsaroLinkItemLogo, item: LinkItem.Data) =
        logoView.setLogo(LinkItemIcon(item.logoUrl, item.displayName))
}

/** The flag image of a country (ISO 3166 code). */
object CountryFlagResolver {
    fun flagUrl(countryCode: String): String = getCountryFlagUrl(countryCode)
}

/** The logo at [logoUrl], or the initials of [name] when there is none. */
internal fun ImageView.loadLogo(
    logoUrl: String?,
    name: String,
    onError: (() -> Unit)? = null,
    onSuccess: (() -> Unit)? = null,
) = loadAvatar(logoUrl, name, onError, onSuccess)

// Facades of files whose functions callers name through the file

/** The functions of AnimatorExtensions.kt. */
internal object AnimatorExtensions {
    fun playTranslationY(animatorSet: AnimatorSet, view: View, value: Float) =
        animatorSet.playTranslationY(view, value)

    fun playFadeAlpha(animatorSet: AnimatorSet, view: View, value: Float) =
        animatorSet.playFadeAlpha(view, value)

    suspend fun awaitAnimatorEnd(animator: Animator) = com.belsaro.ui.utils.awaitAnimatorEnd(animator)
}

/** The functions of UrlUtils.kt. */
object UrlUtils {
    fun normalizeUrl(url: String): String? = com.belsaro.ui.utils.normalizeUrl(url)
}

/** The functions of BackHandlers.kt. */
object BackHandlers {
    @Composable
    fun OnBackPressed(onBack: () -> Unit) = BackHandler(onBack)
}

/** The real size of the display of [activity]. */
fun readDisplayInfo(activity: FragmentActivity): DisplayMetrics = getRealDisplayMetrics(activity)

/**
 * Whether a screen shows its footer button back to the search: the session asks for it and the
 * search can be reached (see [isAccessGranted]).
 */
internal fun showsFooterButton(session: LinkSession): Boolean =
    session.isAccessGranted() && isAccessGranted(session)

/** Runs [onBackPressed] instead of the default back navigation while the fragment's view is there. */
fun Fragment.handleBackPress(onBackPressed: () -> Unit) {
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { onBackPressed() }
}

/** Shows the shadow line of a list once it has scrolled (see [ScrollShadowController]). */
internal typealias ScrollShadowHelper = ScrollShadowController

/** Receives the SDK's BI events (a name, the link item, the account and their properties). */
interface BiTracker {
    fun track(
        event: String,
        linkItemId: String?,
        accountId: String?,
        properties: Map<String, Any?>,
        environment: String,
    )
}

/** Suspends until this animator ends (see [awaitAnimatorEnd]). */
internal suspend fun Animator.awaitAnimatorEnd() = awaitAnimatorEnd(this)
