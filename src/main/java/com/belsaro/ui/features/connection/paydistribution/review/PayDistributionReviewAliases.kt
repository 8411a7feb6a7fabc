package com.belsaro.ui.features.connection.paydistribution.review

import com.belsaro.analytics.ConnectionEventLogger

/*
 * Other names under which the review screens use the classes of this package.
 */

/** The progress the entire-allocation screen hands over to the MFA screen and gets back. */
typealias PayDistributionReviewArgs = PayDistributionEntireAllocProgress

/** The view model of the allocation type selection screen. */
internal typealias ReviewViewModel = AllocationViewModel

/** The bank flow of the entire-allocation screen: builds the bank submit request. */
internal typealias EntireAllocViewModel = PayDistributionRequestViewModel

/** The card flow of the entire-allocation screen (registered as PayDistributionReviewViewModel). */
internal typealias CardEntireAllocViewModel = PayDistributionViewModel

/** Texts of the entire-allocation screen in the card flow. */
internal typealias CardAllocUiState = DetailsUiState

/** Screen views and UI events of the allocation type selection screen. */
internal typealias FragmentHolderAnalyticsService = ConnectionEventLogger

/** Distance from the navigation bar at which the content box was left, in pixels. */
val PayDistributionEntireAllocProgress.contentTopMargin: Int
    get() = contentToNavBar

/** The value the progress bar's animation had reached. */
val PayDistributionEntireAllocProgress.progress: Float
    get() = progressValue

/** Editing is offered when the entire allocation's settings can be edited. */
val EntireAllocUiState.editable: Boolean
    get() = canSettingsBeEdited

/** Shows the icon's logo, or the initials of its name when it has no logo. */
internal fun com.belsaro.ui.components.BelsaroLinkItemLogo.load(item: com.belsaro.ui.components.LinkItemIcon) =
    setLogo(item)
