package com.belsaro.ui.features.search.model

import com.belsaro.domain.usecase.search.LinkItem
import kotlinx.coroutines.flow.StateFlow

/**
 * A suggestions category with its items, and whether its tab is shown.
 */
internal data class LinkCategory(
    val category: SearchCategory,
    val items: List<LinkItem>,
    val isSelected: StateFlow<Boolean>,
)
