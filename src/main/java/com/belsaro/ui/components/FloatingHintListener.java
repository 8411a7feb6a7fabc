/*
 * Captures one floating-hint animation's settings from the field's resources when it is
 * constructed, including placeholder motion, and serves them through the HintAnimationSpec
 * getters. The values are read once into final fields, so a spec built before a resource change
 * keeps the old numbers, and a new one must be built to pick up new values.
 */
package com.belsaro.ui.components;

import android.view.View;

import com.belsaro.R;

public final class FloatingHintListener implements HintAnimationSpec {
    public final float floatingHintTopMarginDelta;
    public final float inputTopMarginDelta;
    public final float floatingHintScale;
    public final long floatingHintDuration;
    public final float placeholderTopMarginDelta;
    public final float placeholderScale;
    public final long placeholderAppearDuration;

    public FloatingHintListener(BelsaroFloatingHintEditText field) {
        // getDimension yields a pixel size as a float; the cast requires the field to be a View.
        this.floatingHintTopMarginDelta = ((View) field).getResources().getDimension(R.dimen.arg_edit_text_floating_hint_top_margin_delta);
        this.inputTopMarginDelta = ((View) field).getResources().getDimension(R.dimen.arg_edit_text_input_top_margin_delta);
        this.floatingHintScale = 1.0F;
        this.floatingHintDuration = BelsaroFloatingHintEditText.hintAnimationDurationOf(field);
        // The placeholder offset reuses the input top-margin dimension, so the two shift by the
        // same amount.
        this.placeholderTopMarginDelta = ((View) field).getResources().getDimension(R.dimen.arg_edit_text_input_top_margin_delta);
        this.placeholderScale = 1.0F;
        this.placeholderAppearDuration = (long) (((View) field).getResources().getInteger(R.integer.arg_edit_text_placeholder_appear_duration));
    }

    public final float getInputTopDelta() {
        return this.floatingHintTopMarginDelta;
    }

    public final float getFloatingHintScale() {
        return this.inputTopMarginDelta;
    }

    public final float getFloatingHintTopDelta() {
        return this.floatingHintScale;
    }

    public final long getFloatingHintDuration() {
        return this.floatingHintDuration;
    }

    public final float getPlaceholderOffset() {
        return this.placeholderTopMarginDelta;
    }

    public final float getPlaceholderScale() {
        return this.placeholderScale;
    }

    /**
     * The placeholder starts with no delay, whereas HintDisappearSpec reads its delay from a
     * resource.
     */
    public final long getPlaceholderDelay() {
        return 0L;
    }

    public final long getPlaceholderAppearDuration() {
        return this.placeholderAppearDuration;
    }
}
