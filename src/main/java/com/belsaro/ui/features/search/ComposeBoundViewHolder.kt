/*
 * Holds a ComposeView as the item view of a RecyclerView row, so Compose content can be set on it.
 */
package com.belsaro.ui.features.search

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView

class ComposeBoundViewHolder constructor(val composeView: ComposeView) : RecyclerView.ViewHolder(composeView)
