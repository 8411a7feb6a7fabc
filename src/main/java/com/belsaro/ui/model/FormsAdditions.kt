package com.belsaro.ui.model

/** The id of the option picked on the option picker. */
internal val OptionPickerItem.optionId: String get() = id
