/*
 * Shared callback that receives placed layout info and ignores it.
 */
package com.belsaro.ui.components

internal object IgnoreArgLambda : (PlacedLayoutInfo) -> Unit {
    override fun invoke(_info: PlacedLayoutInfo) {
        // Empty lambda
    }
}
