/*
 * Plain holder that keeps only the given item view.
 */
package com.belsaro.ui.features.forms

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class FormsItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
}
