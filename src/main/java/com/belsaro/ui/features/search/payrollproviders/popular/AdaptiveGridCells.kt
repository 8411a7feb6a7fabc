package com.belsaro.ui.features.search.payrollproviders.popular

import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

internal class AdaptiveGridCells(private val minSize: Dp) : GridCells {
    /**
     * Two equal columns when the width exceeds minSize, otherwise one. For example, 1000px with
     * 16px spacing gives two 492px cells.
     */
    override fun Density.calculateCrossAxisCellSizes(availableSize: Int, spacing: Int): List<Int> {
        return if (availableSize > minSize.toPx()) {
            val cellWidth = (availableSize - spacing) / 2
            listOf(cellWidth, cellWidth)
        } else {
            listOf(availableSize)
        }
    }
}

/** The cells of the popular payroll providers grid: two columns when wide enough, else one. */
internal typealias ProvidersGridCells = AdaptiveGridCells
