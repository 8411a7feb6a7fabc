package com.belsaro.ui.components

import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.belsaro.databinding.UnderlinedButtonBinding
import com.belsaro.domain.usecase.search.LinkItem
import com.belsaro.ui.theme.AppColors
import com.belsaro.ui.theme.Typography
import com.belsaro.ui.utils.NavAction
import com.belsaro.ui.utils.applyIf

// Screens and top bars

/** The app's Material theme around [content]. */
@Composable
fun AppTheme(content: @Composable () -> Unit) = MaterialTheme(content = content)

/** A screen: [topBar] above [content], with the toast of [toastState] over it when given. */
@Composable
internal fun ScreenScaffold(
    topBar: @Composable () -> Unit,
    toastState: ToastState? = null,
    content: @Composable () -> Unit,
) = Screen(topBar, toastState, content)

/** [Screen] for callers that lay the content out in the scaffold's padding themselves. */
internal object ScreenScaffold {
    @Composable
    fun Scaffold(
        backgroundContent: @Composable () -> Unit,
        toastState: ToastState? = null,
        content: @Composable (PaddingValues) -> Unit,
    ) = MaterialTheme {
        androidx.compose.material3.Scaffold(
            modifier = Modifier.imePadding().systemBarsPadding(),
            topBar = backgroundContent,
            snackbarHost = {
                if (toastState != null) {
                    Toast(Modifier.statusBarsPadding().fillMaxWidth(), toastState)
                }
            },
            containerColor = AppColors.screenBackground,
            content = content,
        )
    }
}

/** The toast of [state], laid out with [modifier]. */
@Composable
internal fun Toast(modifier: Modifier, state: ToastState) = Box(modifier) { Toast(state) }

/** The navigation bar with the [navAction] button (see [NavigationBar]). */
@Composable
fun IconButton(navAction: NavAction, scrollPosition: Int = 0, icon: LinkItemIcon? = null) =
    NavigationBar(navAction, scrollPosition, icon)

/** [IconButton] under the name some screens use. */
@Composable
fun iconButton(navAction: NavAction, scrollPosition: Int = 0) = NavigationBar(navAction, scrollPosition)

/** [IconButton] under the name some screens use. */
@Composable
fun NavActionButton(action: NavAction) = NavigationBar(action)

/** The top bar of a scrolling screen: the [header] button, with the shadow once it has scrolled. */
@Composable
fun ScrollHeader(header: NavAction, scrollPosition: Int) = NavigationBar(header, scrollPosition)

/** The kind of a [Divider]. */
typealias DividerType = ContentState

// Options

/** One row of an [OptionSelector]. */
data class OptionItem(
    val id: String,
    val label: String,
    val enabled: Boolean,
) {
    /** The key the selection is reported with. */
    val itemId: String get() = id

    /** The text of the row. */
    val title: String get() = label

    /** The text of the row. */
    val text: String get() = label
}

/** A single-choice list of [options] (see [RadioButtons]). */
@Composable
internal fun OptionSelector(
    modifier: Modifier = Modifier,
    options: List<OptionItem>,
    selectedId: String?,
    onSelect: (String) -> Unit,
) = RadioButtons(modifier, options, selectedId, onSelect)

// Buttons

/** A palette of [Button] under the name some screens use. */
typealias ButtonStyle = ButtonColors

/** [Button] with the text, colours and size first, optionally as wide as its parent. */
@Composable
fun ActionButton(
    modifier: Modifier = Modifier,
    text: String,
    colors: ButtonColors,
    size: ButtonSize,
    fillMaxWidth: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit,
) = Button(
    modifier = modifier.applyIf(fillMaxWidth) { fillMaxWidth() },
    text = text,
    size = size,
    type = colors,
    isEnabled = enabled,
    onClick = onClick,
)

/**
 * [Button] that reports whether its text had to be cut ([PlacedLayoutInfo]) after each layout.
 * [firstLetterUppercase] capitalises the first letter, [capitalizeText] the whole text. The image
 * is [imageUrl], or [icon] without one.
 */
@Composable
fun AppButton(
    modifier: Modifier = Modifier,
    text: String,
    size: ButtonSize,
    style: ButtonColors,
    firstLetterUppercase: Boolean = false,
    capitalizeText: Boolean = false,
    disabled: Boolean = false,
    loading: Boolean = false,
    imageUrl: String? = null,
    icon: Any? = null,
    onLayout: (PlacedLayoutInfo) -> Unit = {},
    onClick: () -> Unit,
) = Button(
    modifier = modifier,
    text = when {
        capitalizeText -> text.uppercase()
        firstLetterUppercase -> text.replaceFirstChar { it.uppercase() }
        else -> text
    },
    size = size,
    type = style,
    isLoading = loading,
    isEnabled = !disabled,
    image = imageUrl ?: icon,
    onTextLayout = { onLayout(PlacedLayoutInfo(it.hasVisualOverflow)) },
    onClick = onClick,
)

/** [Button] named by the login screen: [option] is the trailing icon, [logoUrl] the leading one. */
@Composable
fun belsaroButton(
    modifier: Modifier = Modifier,
    title: String,
    size: ButtonSize,
    colorSet: ButtonColors,
    isFullWidth: Boolean = false,
    enabled: Boolean = true,
    logoUrl: String? = null,
    option: ButtonOptions? = null,
    onClick: () -> Unit,
) = Button(
    modifier = modifier.applyIf(isFullWidth) { fillMaxWidth() },
    text = title,
    size = size,
    type = colorSet,
    isEnabled = enabled,
    image = logoUrl,
    options = option,
    onClick = onClick,
)

// Cards and alerts

/** A card with [title] above a button [actionTitle]; an external link gets the arrow icon. */
@Composable
fun ActionCard(
    modifier: Modifier = Modifier,
    title: String,
    actionTitle: String,
    onClick: () -> Unit,
    isExternalLink: Boolean = false,
) {
    val shape = RoundedCornerShape(12.dp)
    Column(
        modifier = modifier
            .fillMaxWidth()
            .border(1.dp, AppColors.border, shape)
            .background(AppColors.cardBackground, shape)
            .padding(horizontal = 24.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = title,
            color = AppColors.textPrimary,
            style = Typography.titleMedium,
            textAlign = TextAlign.Center,
        )
        Button(
            text = actionTitle,
            size = ButtonSize.MEDIUM,
            type = ButtonColors.SECONDARY,
            options = if (isExternalLink) ButtonOptions.ARROW else null,
            onClick = onClick,
        )
    }
}

/** [Card] with the names of the search list's bottom prompt. */
@Composable
fun SearchPrompt(
    modifier: Modifier?,
    title: String,
    buttonText: String,
    onButtonClick: () -> Unit,
    selected: Boolean = false,
) = Card(modifier ?: Modifier, title, buttonText, onButtonClick, selected)

/** The kind of a message alert. */
enum class BelsaroMessageAlertType(val textColor: Color, val backgroundColor: Color) {
    WARNING(Color(0xFFB54708), Color(0xFFFFFAEB)),
}

/** A message box that unfolds when it enters the composition. */
@Composable
fun AnimatedBelsaroMessageAlert(
    @StringRes stringResource: Int,
    alertType: BelsaroMessageAlertType,
    modifier: Modifier = Modifier,
) {
    val visibleState = remember { MutableTransitionState(false).apply { targetState = true } }
    AnimatedVisibility(
        visibleState = visibleState,
        enter = fadeIn(tween(200)) + expandVertically(tween(200)),
    ) {
        Text(
            modifier = modifier
                .fillMaxWidth()
                .background(alertType.backgroundColor, RoundedCornerShape(8.dp))
                .padding(horizontal = 16.dp, vertical = 12.dp),
            text = stringResource(stringResource),
            color = alertType.textColor,
            style = Typography.bodySmall,
        )
    }
}

// Spinners

/** The pacing of one turn of [BigSpinner]: fast at first, slowing down towards the end. */
internal object BigSpinnerKeyframes : (KeyframesSpec.KeyframesSpecConfig<Float>) -> Unit {
    override fun invoke(config: KeyframesSpec.KeyframesSpecConfig<Float>) = with(config) {
        durationMillis = 1000
        0f at 0 using FastOutSlowInEasing
        360f at 1000
        Unit
    }
}

// Consent texts

/** The default consent text carries no link targets, so a tap on it opens nothing. */
internal object DefaultConsentOnClick : (Int) -> Unit {
    override fun invoke(offset: Int) = Unit
}

// Logos

/** The logo and name a header shows. */
typealias HeaderViewModel = LinkItemIcon

/** Shows [icon] (see [BelsaroLinkItemLogo.setLogo]). */
fun BelsaroLinkItemLogo.bind(icon: LinkItemIcon) = setLogo(icon)

// Underlined button

/** Colour resources of the label and the line of a [BelsaroUnderlinedButton] in one state. */
data class ColorResourcePair(@ColorRes val textColorRes: Int, @ColorRes val lineColorRes: Int)

/** Resolved colours of the label and the line of a [BelsaroUnderlinedButton] during an animation. */
data class TextColorPair(@ColorInt val textColor: Int, @ColorInt val lineColor: Int)

/** The label of the underlined button. */
internal val UnderlinedButtonBinding.label: BelsaroTextView get() = underlinedButtonLabel

/** The line under the label of the underlined button. */
internal val UnderlinedButtonBinding.line: View get() = underlinedButtonLine

// Packed colours

/** Text of a packed Compose [Color] (its [Color.value]), for Java code such as [ButtonColors]. */
internal object PackedColors {
    @JvmStatic
    fun describe(color: Long): String = Color(color.toULong()).toString()
}

// Link suggestions

/** Told which suggested link item was tapped, and in which category ([categoryId]). */
internal interface LinkSuggestionClickListener {
    fun onLinkSuggestionClicked(linkItem: LinkItem, categoryId: String)
}
