/*
 * Wraps a ComposeView as a RecyclerView row and exposes it as composeView for binding.
 */
package com.belsaro.ui.features.search

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView

class ComposeViewHolder(val composeView: ComposeView) : RecyclerView.ViewHolder(composeView)
