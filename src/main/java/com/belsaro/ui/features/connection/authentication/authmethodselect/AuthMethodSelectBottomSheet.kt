/*
 * Renders the sheet where the user picks a login method for a data partner, reading everything
 * from an AuthMethodSelectState. The outer composable collects the title and icon into the shared
 * bottom sheet and hands it the content composable. The content picks between a plain column and a
 * scrolling list using the state's useSimpleList flag. Tapping an item calls the state's
 * selectMethod, and the content forwards each selection event the state emits to the caller's
 * onMethodSelected callback.
 */
package com.belsaro.ui.features.connection.authentication.authmethodselect

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belsaro.data.network.responses.ListResponse.DataPartner.AuthForm
import com.belsaro.ui.components.Divider
import com.belsaro.ui.components.DividerType
import com.belsaro.ui.features.connection.authentication.authmethodselect.items.AuthMethodListItem
import com.belsaro.ui.features.connection.authentication.authmethodselect.items.AuthMethodSimpleListItem
import com.belsaro.ui.utils.applyIf

@Composable
internal fun AuthMethodSelectBottomSheet(
    state: AuthMethodSelectState,
    trackOriginScreen: () -> Unit,
    onMethodSelected: () -> Unit,
) {
    // Collected here so the sheet header recomposes when populateFromAppState replaces the title
    // or icon; both start out as a blank title and a null icon.
    val icon by state.icon.collectAsState()
    val title by state.title.collectAsState()
    // The state doubles as the sheet's controller because it extends BottomSheetController, and
    // its trackBottomSheet is passed by reference for the sheet to call.
    com.belsaro.ui.components.bottomsheet.BottomSheet(
        state = state,
        title = title,
        content = {
            AuthMethodSelectBottomSheetContent(
                state = state,
                onMethodSelected = onMethodSelected,
            )
        },
        extra = icon,
        trackBottomSheet = state::trackBottomSheet,
        trackOriginScreen = trackOriginScreen,
    )
}

@Composable
@Suppress("LongMethod")
internal fun ColumnScope.AuthMethodSelectBottomSheetContent(
    state: AuthMethodSelectState,
    onMethodSelected: () -> Unit,
) {
    // Keyed on the flow instance, so collection lasts while this content stays composed and
    // restarts only if the state hands out a different flow; every emission from selectMethod
    // fires onMethodSelected once.
    LaunchedEffect(state.selectionEvent) {
        state.selectionEvent.collect { onMethodSelected() }
    }

    val methods by state.methods.collectAsState()
    val methodsList = methods.toList()
    // True only for fewer than five methods that have no descriptions, as set by
    // populateFromAppState.
    val useSimpleList by state.useSimpleList.collectAsState()

    if (useSimpleList) {
        // A simple item whose label is cut off switches the sheet to the full list.
        SimpleList(
            list = methodsList,
            onItemSelect = state::selectMethod,
            onClick = ItemTruncateFunctionRef(state),
        )
    } else {
        // Used when items carry descriptions or there are five or more, because this list scrolls.
        ComplexList(
            list = methodsList,
            onItemSelect = state::selectMethod,
        )
    }
}

@Composable
internal fun ColumnScope.SimpleList(
    list: List<Map.Entry<String, AuthForm>>,
    onItemSelect: (Map.Entry<String, AuthForm>) -> Unit,
    onClick: () -> Unit,
) {
    // weight with fill = false lets the column take at most the space left in the sheet but shrink
    // to fit its items; the 48 dp bottom padding matches the lazy list's content padding.
    Column(
        verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
        horizontalAlignment = androidx.compose.ui.Alignment.Start,
        modifier = Modifier
            .weight(1f, false)
            .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 48.dp),
    ) {
        list.forEachIndexed { index, item ->
            AuthMethodSimpleListItem(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentSize()
                    .applyIf(index > 0) { padding(top = 8.dp) },
                item = item,
                onClick = { onItemSelect(item) },
                onTruncate = onClick,
            )
        }
    }
}

@Composable
internal fun ColumnScope.ComplexList(
    list: List<Map.Entry<String, AuthForm>>,
    onItemSelect: (Map.Entry<String, AuthForm>) -> Unit,
) {
    // Remembered so the scroll position survives recomposition; its canScroll flags decide whether
    // the dividers show.
    val listState = rememberLazyListState()

    // A top divider appears only once the list is scrolled past its start, so that items are
    // hidden above.
    if (listState.canScrollBackward) {
        Divider(type = DividerType.FullWidth)
    }

    LazyColumn(
        modifier = Modifier.weight(1f, false),
        state = listState,
        contentPadding = PaddingValues(bottom = 48.dp),
        content = {
            items(list) { item ->
                AuthMethodListItem(
                    item = item,
                    onClick = { onItemSelect(item) },
                )
            }
        },
    )

    // Likewise, a bottom divider shows only while items remain below the visible area.
    if (listState.canScrollForward) {
        Divider(type = DividerType.FullWidth)
    }
}
