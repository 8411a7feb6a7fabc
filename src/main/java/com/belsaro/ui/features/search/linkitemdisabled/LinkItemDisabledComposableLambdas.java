/*
 * Holds one shared Compose lambda, built once at class load by wrapping
 * LinkItemDisabledContentLambda.instance under a fixed key with tracking off.
 */
package com.belsaro.ui.features.search.linkitemdisabled;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class LinkItemDisabledComposableLambdas {

    public static final ComposableLambda linkItemDisabledLambda =
            ComposableLambdaKt.composableLambdaInstance(-395444452, false,
                    LinkItemDisabledContentLambda.instance);
}
