package com.belsaro.ui.features.connection.paydistribution.edit

import com.belsaro.ui.components.BelsaroTextView
import com.belsaro.ui.features.connection.paydistribution.models.DetailsUi

/**
 * A lambda that sets the text of an BelsaroTextView to a specific resource ID.
 *
 * @property model The DetailsUi model that contains the resource ID to be set.
 */
class TextResourceBinder(private val model: DetailsUi) : (BelsaroTextView) -> Unit {

    /**
     * The setText(Int) overload treats badgeTextResId as a string resource, so it must be a valid
     * string id.
     */
    override fun invoke(view: BelsaroTextView) {
        view.setText(model.badgeTextResId!!)
    }
}
