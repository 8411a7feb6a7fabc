/*
 * Gives a lazy grid item a span of maxLineSpan, so that item fills a whole grid row alone.
 */
package com.belsaro.ui.features.search.payrollproviders.popular

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

internal val GridItemSpanProvider: LazyGridItemSpanScope.() -> GridItemSpan = {
  GridItemSpan(maxLineSpan)
}
