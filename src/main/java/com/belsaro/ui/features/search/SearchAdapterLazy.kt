/*
 * Builds a SearchGroupingController from the fragment's sdkConfig, throwing IllegalStateException
 * if that config is null.
 */
package com.belsaro.ui.features.search

internal class SearchAdapterLazy(private val fragment: SearchFragment) :
    () -> SearchGroupingController {
  override fun invoke(): SearchGroupingController {
    return SearchGroupingController(checkNotNull(fragment.config.sdkConfig))
  }
}
