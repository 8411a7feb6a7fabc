/*
 * Holds one shared Compose lambda wrapping CloseButtonLambda.instance; the static block builds it
 * once, under a fixed key, when the class first loads.
 */
package com.belsaro.ui.features.search.linkitemdisabled;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class LinkItemDisabledComposableSingletons {

    public static final ComposableLambda linkItemDisabledSingleton;

    static {
        linkItemDisabledSingleton = ComposableLambdaKt
                .composableLambdaInstance(215412150, false, CloseButtonLambda.instance);
    }
}
