package com.belsaro.ui.features.common

import androidx.compose.runtime.Composable
import com.belsaro.data.network.responses.Account
import com.belsaro.ui.components.LinkItemIcon
import com.belsaro.ui.features.search.SearchItem
import com.belsaro.ui.features.search.linkitemdisabled.AlternateLinkItemConfig
import com.belsaro.ui.global.GlobalViewModel

/*
 * Other names under which the shared screens' state, models and sheets of this package are used.
 */

/** What the option picker lists and where it puts the choice: the shared state from Koin. */
internal typealias OptionPickerArgs = OptionPickerUiState

/** The connecting screen's state, which reloads the account (DelayedCurrentUserLoader). */
internal typealias DelayedUserContext = OptionPickerState

/** The view model that loads the account. */
internal val OptionPickerState.viewModel: GlobalViewModel
    get() = accountModel

/** The item (and the user's account with it) the redirect sheet opens instead. */
internal typealias AlternateLinkItemAction = Pair<SearchItem, Account?>

/** The alternate item the redirect sheet offers, with its button title. */
internal typealias LinkItemSource = AlternateLinkItemConfig

/** The logo the redirect sheet shows. */
internal typealias AlternateViewConfig = LinkItemIcon

/** The unsupported-item sheet. */
@Composable
internal fun Content(state: LinkItemUnsupportedViewModel, trackOriginScreen: () -> Unit) =
    LinkItemUnsupportedBottomSheet(state, trackOriginScreen)

/** The redirect sheet; [onAction] receives the alternate item the user chose. */
@Composable
internal fun BottomSheetComponent(
    behaviorState: AlternateLinkItemViewModel,
    onAction: (AlternateLinkItemAction) -> Unit,
    trackOriginScreen: () -> Unit = {},
) = LinkItemRedirectBottomSheet(
    state = behaviorState,
    onAlternateLinkItemClick = { onAction(it.linkItemAndAccount) },
    trackOriginScreen = trackOriginScreen,
)
