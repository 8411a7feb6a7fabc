/*
 * Pairs a display text with a colour resource for the profile status label. ANALYZING shows the
 * analyzing string in misty grey, and EMPTY uses a transparent colour so nothing visible renders.
 */
package com.belsaro.ui.features.userprofile

import androidx.annotation.ColorRes
import com.belsaro.R
import com.belsaro.ui.global.models.Resource
import com.belsaro.ui.global.models.Text
import com.belsaro.ui.global.models.UiString

internal data class UserProfileState(
    val text: UiString,
    @ColorRes val textColor: Int
) {
    companion object {
        val ANALYZING = UserProfileState(
            text = Resource(R.string.arg_user_profile_analyzing, emptyList()),
            textColor = R.color.arg_misty40
        )

        val EMPTY = UserProfileState(
            text = Text(""),
            textColor = android.R.color.transparent
        )
    }
}
