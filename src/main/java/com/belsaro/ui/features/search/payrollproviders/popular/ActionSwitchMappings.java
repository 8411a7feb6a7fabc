/*
 * Builds a lookup from NavigationButtonType ordinals to branch numbers: BACK reads 1, CLOSE reads
 * 2, and any other constant reads 0.
 */
package com.belsaro.ui.features.search.payrollproviders.popular;

import com.belsaro.ui.utils.NavigationButtonType;

// Maps enum ordinals to switch branch indices.
public abstract class ActionSwitchMappings {

    public static final int[] $SwitchMap$com$belsaro$ui$utils$NavigationButtonType;

    static {
        int[] mapping = new int[NavigationButtonType.values().length];
        try {
            // Each store has its own try, so a constant absent at run time raises
            // NoSuchFieldError, leaves its slot 0 and lets the next store run.
            mapping[NavigationButtonType.BACK.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[NavigationButtonType.CLOSE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$belsaro$ui$utils$NavigationButtonType = mapping;
    }
}
