/*
 * Picks how a FormFragment is left: NavAction.CLOSE when the fragment's contentLazy value is true,
 * otherwise NavAction.BACK.
 */
package com.belsaro.ui.features.forms

import com.belsaro.ui.utils.NavAction
import kotlin.jvm.internal.Lambda

internal class BackActionLambda(private val fragment: FormFragment): Lambda<NavAction>(0), () -> NavAction {
    override fun invoke(): NavAction {
        return if (fragment.contentLazy.value) NavAction.CLOSE else NavAction.BACK
    }
}
