/*
 * Builds a HintAnimationSpec from eight fixed values: the function, named like the interface,
 * returns an anonymous object whose getters each return the matching argument unchanged, so every
 * call on it gives the same number.
 */
package com.belsaro.ui.components

/** A [HintAnimationSpec] with fixed values. */
internal fun HintAnimationSpec(
    placeholderDelay: Long,
    placeholderScale: Float,
    placeholderOffset: Float,
    floatingHintDuration: Long,
    floatingHintScale: Float,
    placeholderAppearDuration: Long,
    inputTopDelta: Float,
    floatingHintTopDelta: Float,
): HintAnimationSpec = object : HintAnimationSpec {
    // Getters follow a different order from the parameters; each is paired with its argument by
    // name, not by position.
    override fun getInputTopDelta() = inputTopDelta
    override fun getFloatingHintScale() = floatingHintScale
    override fun getFloatingHintTopDelta() = floatingHintTopDelta
    override fun getFloatingHintDuration() = floatingHintDuration
    override fun getPlaceholderOffset() = placeholderOffset
    override fun getPlaceholderScale() = placeholderScale
    override fun getPlaceholderDelay() = placeholderDelay
    override fun getPlaceholderAppearDuration() = placeholderAppearDuration
}
