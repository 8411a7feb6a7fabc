/*
 * Invokes a content lambda with the updater, the composer and the boxed change flags, and only
 * then opens a replaceable group keyed by compoundKeyHash.
 */
package com.belsaro.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;

import kotlin.jvm.functions.Function3;

public abstract class ComposableNodeHelper {
    public static void invokeAndStartGroup(int changed, Function3 content, SkippableUpdater updater, Composer composer, int compoundKeyHash) {
        //noinspection unchecked
        content.invoke(updater, composer, Integer.valueOf(changed));
        composer.startReplaceableGroup(compoundKeyHash);
    }
}
