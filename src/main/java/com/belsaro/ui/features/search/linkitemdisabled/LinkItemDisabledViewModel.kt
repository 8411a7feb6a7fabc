package com.belsaro.ui.features.search.linkitemdisabled

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belsaro.R
import com.belsaro.ui.components.LinkItemIcon
import com.belsaro.ui.features.common.AlternateLinkItemViewModel
import com.belsaro.ui.features.common.LinkItemNavState
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.ConnectionsLoader
import com.belsaro.ui.global.models.Resource
import com.belsaro.ui.global.models.Text
import kotlinx.coroutines.launch

/**
 * This view model controls state for a link item screen, for a data partner that is disabled.
 */
internal class LinkItemDisabledViewModel(
    val appState: AppState,
    val linkItemNavBottomSheetsState: LinkItemNavState,
    val fullScreenState: AlternateLinkItemViewModel,
    val itemLoader: ConnectionsLoader
) : ViewModel() {

    /**
     * Update the given state from the currently selected item, then start loading
     * its alternate item if it has one.
     */
    fun refreshDisabledItem(
        state: AlternateLinkItemViewModel,
    ) {
        // Throws IllegalStateException when no item is selected or it has no data partner.
        val item = checkNotNull(state.appState.selectedItem.value?.dataPartner)

        state.alternateConfigState.value = LinkItemIcon(
            item.logoUrl,
            item.name
        )
        // A null disabledTitle falls back to the generic string resource.
        state.titleState.value = item.disabledTitle?.let{ Text(it) } ?: Resource(
            R.string.arg_disabled_item_title,
            emptyList())
        // The fallback message is formatted with the item's name.
        state.subtitleState.value = item.disabledMessage?.let{ Text(it) } ?: Resource(
            R.string.arg_disabled_item_text,
            listOf(item.name))
        // Cleared so no redirect from an earlier item is kept.
        state.redirectState.value = null
        state.setLoading(true)

        // Reads this view model's appState rather than state.appState; nothing is launched when
        // there is no alternate item.
        val alternateItem = checkNotNull(appState.selectedItem.value?.dataPartner).alternateItem
            ?: return

        // Launch display of data for the new item
        viewModelScope.launch { AlternateItemLoader(this@LinkItemDisabledViewModel, alternateItem, state)() }
    }

}
