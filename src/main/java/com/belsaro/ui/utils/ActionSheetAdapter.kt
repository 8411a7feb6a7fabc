/*
 * Turns a list of sheet items into RecyclerView rows of full-width big buttons, one per item.
 * onCreateViewHolder builds a button and sizes it from dimension resources. onBindViewHolder
 * copies an item's title, type and icon into the button and wires its click. getItemCount ties the
 * number of rows to the item list.
 */
package com.belsaro.ui.utils

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belsaro.R
import com.belsaro.ui.components.BelsaroBigButton
import com.belsaro.ui.components.bottomsheet.BottomSheetItem

/**
 * The actions of an action sheet as big buttons, one a row. A tap runs the item's action, then
 * [action] (the sheet closes).
 */
internal class ActionSheetAdapter(
    private val context: Context,
    private val actionItems: List<BottomSheetItem>,
    private val action: () -> Unit,
) : RecyclerView.Adapter<ActionSheetAdapter.ActionViewHolder>() {

    class ActionViewHolder(val button: BelsaroBigButton) : RecyclerView.ViewHolder(button)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionViewHolder {
        /**
         * Height and bottom spacing come from dimension resources, so every row has the same
         * height followed by the same gap.
         */
        val button = BelsaroBigButton(context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                resources.getDimensionPixelSize(R.dimen.ui_base_action_sheet_button_height),
            ).apply { bottomMargin = resources.getDimensionPixelSize(R.dimen.ui_base_action_sheet_button_spacing) }
        }
        return ActionViewHolder(button)
    }

    override fun onBindViewHolder(holder: ActionViewHolder, position: Int) {
        val item = actionItems[position]
        holder.button.apply {
            text = item.title
            type = item.type
            iconRes = item.iconRes
            // The listener is set again on every bind, replacing the one from the item this
            // recycled button showed before.
            setOnClickListener {
                item.action()
                action()
            }
        }
    }

    /**
     * An empty item list shows no buttons.
     */
    override fun getItemCount(): Int = actionItems.size
}
