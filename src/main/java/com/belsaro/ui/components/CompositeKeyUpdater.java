/*
 * Stores an int as the composer's remembered value, then has the composer apply initBlock with the
 * given value.
 */
package com.belsaro.ui.components;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public abstract class CompositeKeyUpdater {
    public static void updateAndApply(int identityHashCode, Composer composer, int value, Function2 initBlock) {
        composer.updateRememberedValue(identityHashCode);
        composer.apply(value, initBlock);
    }
}
