package com.belsaro.ui.features.search.payrollproviders.popular

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

internal object GridItemSpanProvider : LazyGridItemSpanScope.() -> GridItemSpan by {
  /**
   * Spans every column, so this item fills a whole row.
   */
  GridItemSpan(maxLineSpan)
}
