/*
 * Draws the text label of a lazy grid item, centered across the full width in the primary text
 * color and headline style.
 */
package com.belsaro.ui.features.search.payrollproviders.popular

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.belsaro.ui.theme.AppColors
import com.belsaro.ui.theme.Typography
import com.belsaro.ui.utils.testTag

@Composable
internal fun LazyGridItemScope.GridItemLabelComposable(
  label: String
) {
  // Full width lets the center alignment span the whole cell, and the bottom padding is larger
  // than the top, which leaves more space under the label.
  Text(
    text = label,
    modifier = Modifier
      .fillMaxWidth()
      .padding(top = 4.dp, bottom = 10.dp)
      .testTag("ppGridScreen"),
    color = AppColors.textPrimary,
    textAlign = TextAlign.Center,
    style = Typography.headlineMedium
  )
}
