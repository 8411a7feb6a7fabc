/*
 * Abstract base class whose int constructor ignores its argument and calls the no-argument one.
 */
package com.belsaro.ui.features.forms.model;

public abstract class FormModelBase {
    public FormModelBase() {}

    public FormModelBase(int i) {
        this();
    }
}
