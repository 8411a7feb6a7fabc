/*
 * Holds one shared composable lambda that wraps CloseButtonLambda.INSTANCE, created with a fixed
 * key and marked as not tracked.
 */
package com.belsaro.ui.features.connection.authentication.authmethodselect;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class AuthMethodSelectContent2 {
    public static final ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(-1199388726, false, CloseButtonLambda.INSTANCE);
}
