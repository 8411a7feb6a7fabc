/*
 * Compose Modifier extensions for attaching test tags and for applying a modifier block only when
 * a condition holds.
 */
package com.belsaro.ui.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics

internal fun Modifier.testTag(testTagValue: String?): Modifier {
    return semantics(
        mergeDescendants = false,
        properties = TestTagSemantics(testTagValue)
    )
}

/**
 * A false predicate returns the receiver unchanged without running the block.
 */
@Composable
fun Modifier.applyIf(predicate: Boolean, modifier: @Composable Modifier.() -> Modifier) =
    if (predicate) this.modifier() else this
