/*
 * Stores the arguments of one ItemHeader call so the Compose runtime can run it again on
 * recomposition, passing the stored changed flags through updateChangedFlags with bit 1 set.
 */
package com.belsaro.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

private class ComposableRecomposeLambda(val modifier: Modifier, val first: LinkItemIcon, val second: LinkItemIcon, val label: String, val changed: Int, val defaults: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // Re-runs the header with the same arguments when its scope recomposes
        ItemHeader(modifier, first, second, label, composer, updateChangedFlags(changed or 1), defaults)
    }
}
