/*
 * Reports true only when the fragment's groupingLinkItemId is non-null.
 */
package com.belsaro.ui.features.search

internal class HasQueryProvider(private val fragment: SearchFragment) : () -> Boolean {
  override fun invoke(): Boolean {
    return fragment.groupingLinkItemId != null
  }
}
