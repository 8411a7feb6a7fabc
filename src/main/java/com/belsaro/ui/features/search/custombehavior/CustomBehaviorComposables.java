/*
 * Holds one Compose lambda, built once when the class loads, from
 * CustomBehaviorContentLambda.instance with a fixed integer key and tracking turned off.
 */
package com.belsaro.ui.features.search.custombehavior;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class CustomBehaviorComposables {
    public static final ComposableLambda contentLambda =
            ComposableLambdaKt.composableLambdaInstance(-2113566078, false, CustomBehaviorContentLambda.instance);
}
