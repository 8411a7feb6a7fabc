/*
 * Describes the hint-disappear animation. The hint and input offsets and the hint scale are zero,
 * the hint's duration is the disappear duration, and the placeholder appears at scale 1 after a
 * delay. All three longs are read once from integer resources at construction.
 */
package com.belsaro.ui.components;

import android.view.View;

import com.belsaro.R;

public final class HintDisappearSpec implements HintAnimationSpec {
    public final long hintDisappearDuration;
    public final float placeholderScale;
    public final long placeholderAppearDelay;
    public final long placeholderAppearDuration;

    public HintDisappearSpec(BelsaroFloatingHintEditText field) {
        this.hintDisappearDuration = ((long) ((View) field).getResources().getInteger(R.integer.arg_edit_text_hint_disappear_duration));
        this.placeholderScale = 1.0F;
        // The delay and the appear duration come from separate integer resources, each widened
        // from int to long, so changing one does not alter the other.
        this.placeholderAppearDelay = ((long) ((View) field).getResources().getInteger(R.integer.arg_edit_text_placeholder_appear_delay));
        this.placeholderAppearDuration = ((long) ((View) field).getResources().getInteger(R.integer.arg_edit_text_placeholder_appear_duration));
    }

    public final float getInputTopDelta() {
        return 0.0F;
    }

    public final float getFloatingHintScale() {
        return 0.0F;
    }

    public final float getFloatingHintTopDelta() {
        return 0.0F;
    }

    public final long getFloatingHintDuration() {
        return this.hintDisappearDuration;
    }

    public final float getPlaceholderOffset() {
        return 0.0F;
    }

    public final float getPlaceholderScale() {
        return this.placeholderScale;
    }

    public final long getPlaceholderDelay() {
        return this.placeholderAppearDelay;
    }

    public final long getPlaceholderAppearDuration() {
        return this.placeholderAppearDuration;
    }
}
