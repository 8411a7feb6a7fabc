package com.belsaro.ui.global.models

import com.belsaro.ui.global.GlobalViewModel

/**
 * The error raised for a gig or benefits item in the employment history flow.
 */
internal typealias EhUnsupportedItemError = EhUnsupportedItem

/**
 * The activity-wide view model that the screens share.
 */
internal typealias SharedViewModel = GlobalViewModel
