/*
 * Adapts TextWatcher to one callback: after each edit the callback receives the whole text as a
 * String, and the other two hooks do nothing. The constructor's AfterTextChangedAction is stored
 * and called as a Function1.
 */
package com.belsaro.common.extensions;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function1;

public final class TextChangeListener implements TextWatcher {
    public final Function1 callback;

    public TextChangeListener(@NonNull AfterTextChangedAction afterTextChangedAction) {
        this.callback = afterTextChangedAction;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // String.valueOf passes the string "null", not null, if the Editable is null.
        this.callback.invoke(String.valueOf(editable));
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
