/*
 * Gives caller content a box that takes the column's full available height.
 */
package com.belsaro.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier

@Composable
fun FullScreenContent(content: @Composable BoxScope.() -> Unit) = Column(modifier = Modifier.fillMaxHeight()) {
    // Bias 0 centers horizontally; -0.09 puts the content's top at 45.5% of the free vertical
    // space, slightly above center.
    Box(modifier = Modifier.weight(1F),
        contentAlignment = BiasAlignment(0F, -0.09F),
        content = content)
}
