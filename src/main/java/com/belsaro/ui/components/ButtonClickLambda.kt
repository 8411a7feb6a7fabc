/*
 * Receives a button's placed layout info and reads its label-truncation flag and the button tag.
 */
package com.belsaro.ui.components

internal class ButtonClickLambda(private val button: BelsaroButton) : Function1<PlacedLayoutInfo, Unit> {
    override fun invoke(info: PlacedLayoutInfo) {
        val isLabelTruncation = info.isLabelTruncated
        val tag = BelsaroButton.tag
    }
}
