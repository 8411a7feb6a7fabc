/*
 * Returns the fragment argument GROUPING_LINK_ITEM_ID, or null if the arguments or that key are
 * missing.
 */
package com.belsaro.ui.features.search

internal class GroupingLinkIdProvider(private val fragment: SearchFragment) : () -> String? {
  override fun invoke(): String? {
    return fragment.arguments?.getString("GROUPING_LINK_ITEM_ID")
  }
}
