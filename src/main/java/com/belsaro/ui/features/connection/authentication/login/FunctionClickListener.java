/*
 * Stores a no-argument callback as a ClickAction, for code that reads the callback field.
 */
package com.belsaro.ui.features.connection.authentication.login;

import kotlin.jvm.functions.Function0;

import com.belsaro.ui.components.ClickAction;

public final class FunctionClickListener implements ClickAction {

    public final Function0 callback;

    public FunctionClickListener(Function0 function0) {
        this.callback = function0;
    }
}
