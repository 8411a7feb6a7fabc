/*
 * Adds 12 dp of top padding to a Modifier. As a member extension, it can only be called where this
 * object is the receiver in scope.
 */
package com.belsaro.ui.features.connection.authentication.authmethodselect

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ListItemPaddingModifier {
    @Composable
    operator fun Modifier.invoke(): Modifier =
        this.padding(top = 12.dp)
}
