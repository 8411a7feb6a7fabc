/*
 * Abstract base for edit states; the int constructor ignores its argument.
 */
package com.belsaro.ui.features.connection.paydistribution.edit;

public abstract class EditState {
    public EditState() { }

    public EditState(int i) {
        this();
    }
}
