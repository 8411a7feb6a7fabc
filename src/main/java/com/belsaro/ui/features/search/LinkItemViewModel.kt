/*
 * ViewModel holding the LinkItemNavState that is passed to the shared link-item bottom sheets.
 */
package com.belsaro.ui.features.search

import androidx.lifecycle.ViewModel

import com.belsaro.ui.features.common.LinkItemNavState

internal class LinkItemViewModel(
    val linkItemNavBottomSheetsState: LinkItemNavState,
) : ViewModel()
