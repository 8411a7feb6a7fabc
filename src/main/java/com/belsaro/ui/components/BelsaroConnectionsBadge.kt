/*
 * Shows an account's connection status as a badge whose background tint, icon, label and count
 * text all derive from a single BadgeState. The state setter updates every view in one pass, and
 * its when expressions cover the four state types without an else branch. The init block maps an
 * XML enum index to a starting state and assigns it through the setter.
 */
package com.belsaro.ui.components

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.belsaro.R
import com.belsaro.databinding.ConnectionsCountBinding

class BelsaroConnectionsBadge @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ConnectionsCountBinding.bind(inflate(context, R.layout.arg_connections_badge, this))

    /**
     * A property initializer writes the backing field without calling the setter, so the views are
     * first configured by the assignment in init.
     */
    var state: BadgeState = ActionRequiredState.INSTANCE
        set(value) {
            val count = value as? CountState

            binding.root.setBackgroundResource(R.drawable.arg_connections_badge_background)
            binding.root.backgroundTintList = ColorStateList.valueOf(binding.root.context.getColor(when (value) {
                is CountState -> R.color.arg_misty10
                is Error,
                is InProgressState -> R.color.arg_colorYellow10
                is ActionRequiredState -> R.color.arg_colorRed10
            }))

            binding.icon.setBackgroundResource(when (value) {
                is CountState -> R.drawable.arg_connections_badge_background
                is ActionRequiredState -> R.drawable.arg_connections_badge_action_required_icon
                is Error,
                is InProgressState -> R.drawable.arg_connections_badge_reconnect_icon
            })

            binding.label.setText(when (value) {
                is CountState -> R.string.arg_account_status_connections
                is ActionRequiredState -> R.string.arg_account_status_take_action
                is Error -> R.string.arg_account_status_reconnect_now
                is InProgressState -> R.string.arg_account_status_in_progress
            })

            // Only CountState shows a number; e.g. CountState(3) displays "3", while every other
            // state clears the text.
            binding.connectionsCount.text = count?.connectionsCount?.toString().orEmpty()

            field = value
        }

    init {
        val styledAttributes = context.obtainStyledAttributes(
            attrs,
            R.styleable.BelsaroConnectionsBadge,
            defStyleAttr,
            0
        )
        // The index is read before recycle, since the TypedArray must not be used afterwards.
        val state = styledAttributes.getInt(R.styleable.BelsaroConnectionsBadge_arg_connections_badge_state, 0)
        styledAttributes.recycle()

        this.state = when (state) {
            // Index 0, which is also the default, starts the badge at CountState(0) and so
            // displays "0"; indices above 3 throw.
            0 -> CountState(0)
            1 -> Error.INSTANCE
            2 -> InProgressState.INSTANCE
            3 -> ActionRequiredState.INSTANCE
            else -> throw RuntimeException("BelsaroConnectionsBadge is in not supported state")
        }
    }
}
