/*
 * Bundles the AppState and GlobalViewModel that option-picker callbacks share.
 */
package com.belsaro.ui.features.common

import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.GlobalViewModel

internal class OptionPickerState(
    val appState: AppState,
    val accountModel: GlobalViewModel
)
