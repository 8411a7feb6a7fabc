/*
 * Callback that opens the selected account's link item on the fragment by its id.
 */
package com.belsaro.ui.features.userprofile

internal class AccountSelectHandler(
    private val fragment: UserProfileFragment,
) : (UserProfileAccountItem) -> Unit {

    override fun invoke(item: UserProfileAccountItem) {
        fragment.openLinkItem(item.linkItemId)
    }
}
