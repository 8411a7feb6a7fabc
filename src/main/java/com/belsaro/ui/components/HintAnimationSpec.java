package com.belsaro.ui.components;

/**
 * Eight getters describing one hint animation: offsets and scales as floats, and durations and a
 * delay as longs.
 */
public interface HintAnimationSpec {
    float getInputTopDelta();

    float getFloatingHintScale();

    float getFloatingHintTopDelta();

    long getFloatingHintDuration();

    float getPlaceholderOffset();

    float getPlaceholderScale();

    long getPlaceholderDelay();

    long getPlaceholderAppearDuration();
}
