/*
 * Handles a tap on an alternate item. It hides the sheet first, then passes the item's
 * linkItemAndAccount, which may be null, to the callback.
 */
package com.belsaro.ui.features.common

import com.belsaro.ui.features.search.linkitemdisabled.AlternateLinkItemConfig

internal class ItemActionHandler(
    private val behaviorState: AlternateLinkItemViewModel,
    private val onAction: (AlternateLinkItemAction?) -> Unit,
    private val item: AlternateLinkItemConfig,
) : () -> Unit {
    override fun invoke() {
        behaviorState.hideSheet()
        onAction(item.linkItemAndAccount)
    }
}
