/*
 * Callback that takes a list of account items and installs a vertical linear layout manager and a
 * new adapter whose row clicks go to the fragment.
 */
package com.belsaro.ui.features.userprofile

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal class AccountListSetup(
    private val recyclerView: RecyclerView,
    private val fragment: UserProfileFragment,
) : (List<UserProfileAccountItem>) -> Unit {

    override fun invoke(items: List<UserProfileAccountItem>) {
        // Each call replaces both the layout manager and the adapter, so the whole list is
        // rebuilt.
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter =
            AccountListAdapter(
                items,
                AccountSelectHandler(fragment = fragment),
            )
    }
}
