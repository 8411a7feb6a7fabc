/*
 * When invoked as a lambda, writes the DetailsUi note into the given BelsaroTextView by calling
 * setUiText with the view holder's item-view context.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import com.belsaro.common.extensions.setUiText
import com.belsaro.ui.components.BelsaroTextView
import com.belsaro.ui.features.connection.paydistribution.models.DetailsUi

class ItemSubtitleBinder(
    private val viewHolder: PayDistributionViewHolder,
    private val model: DetailsUi,
) : (BelsaroTextView) -> Unit {

    override fun invoke(view: BelsaroTextView) {
        setUiText(view, viewHolder.itemView.context, model.note)
    }
}
