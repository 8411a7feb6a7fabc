/*
 * Maps each step type's ordinal to a case number from 1 to 5 so switch code can branch on the
 * array value; types not listed keep 0.
 */
package com.belsaro.ui.utils;

import com.belsaro.ui.model.StepType;

/** Maps {@link StepType} constants to switch case indices. */
public abstract class StepTypeSwitchMap {
    public static final int[] $SwitchMap$com$belsaro$ui$model$StepType;

    static {
        // The array is sized by the current constant count, so indexing by any ordinal stays in
        // bounds.
        int[] map = new int[StepType.values().length];
        // A missing constant only leaves its slot at zero; the remaining entries still fill.
        try {
            map[StepType.PAYROLL_PROVIDER_SELECTION_WITH_INCOME_SOURCE_FORM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[StepType.PAYROLL_PROVIDER_SELECTION_WITH_DOC_UPLOAD_FORM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[StepType.DOC_UPLOAD_FORM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[StepType.CALLBACK.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[StepType.INCOME_SOURCE_FORM.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$belsaro$ui$model$StepType = map;
    }
}
