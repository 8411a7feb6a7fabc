package com.belsaro.ui.features.connection.paydistribution.edit

import androidx.core.content.ContextCompat
import com.belsaro.common.extensions.setUiText
import com.belsaro.ui.components.BelsaroTextView
import com.belsaro.ui.features.connection.paydistribution.models.DetailsUi

/**
 * A lambda that sets the subtitle text and color of a DetailsUi item.
 *
 * @property viewHolder The [PayDistributionViewHolder] that contains the details item.
 * @property model The [DetailsUi] model that contains the subtitle information.
 */
class ItemTextStyler(
    private val viewHolder: PayDistributionViewHolder,
    private val model: DetailsUi
) : (BelsaroTextView) -> Unit {

    /**
     * subtitle is a pair: first is the text, second is a color resource id. getColor throws if
     * that id is not a color.
     */
    override fun invoke(view: BelsaroTextView) {
        model.subtitle ?: return
        view.setTextColor(ContextCompat.getColor(viewHolder.itemView.context, model.subtitle.second))
        setUiText(view, viewHolder.itemView.context, model.subtitle.first)
    }
}
