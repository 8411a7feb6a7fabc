/*
 * Groups the state holders of every bottom sheet that the link item flow can show. It also decides
 * whether a selected search item opens one of two issue sheets instead of continuing.
 */
package com.belsaro.ui.features.common

import com.belsaro.ui.features.connection.authentication.authmethodselect.AuthMethodSelectState
import com.belsaro.ui.features.search.DdsIssueViewModel
import com.belsaro.ui.features.search.EhItemUnsupportedViewModel
import com.belsaro.ui.features.search.SearchItem
import com.belsaro.ui.features.search.custombehavior.CustomBehaviorBottomSheetViewModel
import com.belsaro.ui.features.search.custombehavior.CustomBehaviorInfoViewModel

internal class LinkItemNavState(
    val linkItemUnsupportedBottomSheetState: LinkItemUnsupportedViewModel,
    val linkItemRedirectBottomSheetState: AlternateLinkItemViewModel,
    val linkItemCustomBehaviourBottomSheetState: CustomBehaviorBottomSheetViewModel,
    val customBehaviorInfoBottomSheet: CustomBehaviorInfoViewModel,
    val ddsIssueBottomSheetState: DdsIssueViewModel,
    val ehItemUnsupportedBottomSheetState: EhItemUnsupportedViewModel,
    val authMethodSelectBottomSheetState: AuthMethodSelectState,
) {

    /**
     * Returns true when a sheet was opened and the caller should stop, and false when the item has
     * neither issue. If both issues are set, only the ehUnsupportedIssue sheet opens, because it
     * is checked first.
     */
    fun handleLinkItem(
        linkItem: SearchItem,
    ): Boolean {
        linkItem.ehUnsupportedIssue?.let {
            ehItemUnsupportedBottomSheetState.changeGigSupportStatus(it)
            return true
        }
        linkItem.ddsIssue?.let {
            ddsIssueBottomSheetState.showIssue(it, fromSearch = true)
            return true
        }
        return false
    }
}
