package com.belsaro.ui.model

/**
 * The pay distribution issue codes reported as errors (dds_not_supported,
 * incompatible_dds_config).
 */
typealias DdsErrorCode = ConnectionStatusModel

/**
 * Why an item can't be used in the employment history flow (gig or benefits item).
 */
typealias EhUnsupportedIssue = GigSupportStatus
