/*
 * Supplies the floating-hint motion read from the field's resources, with every placeholder value
 * zero, for a consumer of HintAnimationSpec. It reads the same dimensions and duration as
 * FloatingHintListener but leaves out the placeholder offset and the appear duration.
 */
package com.belsaro.ui.components;

import android.view.View;

import com.belsaro.R;

public final class FloatingHintSpec implements HintAnimationSpec {
    public final float floatingHintTopMarginDelta;
    public final float inputTopMarginDelta;
    public final float floatingHintScale;
    public final long floatingHintDuration;

    public FloatingHintSpec(BelsaroFloatingHintEditText field) {
        this.floatingHintTopMarginDelta = ((View) field).getResources().getDimension(R.dimen.arg_edit_text_floating_hint_top_margin_delta);
        this.inputTopMarginDelta = ((View) field).getResources().getDimension(R.dimen.arg_edit_text_input_top_margin_delta);
        this.floatingHintScale = 1.0F;
        // The duration comes from the field's static helper, the same source that
        // FloatingHintListener uses.
        this.floatingHintDuration = BelsaroFloatingHintEditText.hintAnimationDurationOf(field);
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

    /**
     * The four placeholder getters return constant zeros rather than resource values.
     */
    public final float getPlaceholderOffset() {
        return 0.0F;
    }

    public final float getPlaceholderScale() {
        return 0.0F;
    }

    public final long getPlaceholderDelay() {
        return 0L;
    }

    public final long getPlaceholderAppearDuration() {
        return 0L;
    }
}
