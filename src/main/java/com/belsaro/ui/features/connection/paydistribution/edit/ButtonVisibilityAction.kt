/*
 * Maps a Boolean to the button's visibility. True shows the button, and false sets GONE, which
 * hides it and frees its layout space.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import android.view.View
import com.belsaro.ui.components.BelsaroButton

/** Visibility action for [BelsaroButton]. */
internal class ButtonVisibilityAction(
    private val button: BelsaroButton,
) : (Boolean) -> Unit {

    override fun invoke(visible: Boolean) {
        button.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
