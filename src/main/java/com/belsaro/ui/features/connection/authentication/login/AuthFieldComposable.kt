/*
 * Holds every argument of one AuthFormSelectField call, so that calling this object with a
 * Composer runs that composable again with the same modifier, field, text, click handler and
 * defaults.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/**
 * Re-invokes the auth select field composable when its scope is recomposed
 */
internal class AuthFieldComposable(
    private val modifier: Modifier,
    private val item: AuthFieldHolder,
    private val text: String,
    private val handleOptionSelectorClick: (AuthFieldHolder) -> Unit,
    private val changed: Int,
    private val defaults: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // The incoming changedFlags is ignored; the stored flags get their lowest bit set and pass
        // through updateChangedFlags.
        AuthFormSelectField(
            modifier, item, text, handleOptionSelectorClick, composer,
            updateChangedFlags(changed or 1), defaults
        )
    }
}
