/*
 * Dismissed-form result; identity equality makes INSTANCE unequal to separately constructed
 * instances.
 */
package com.belsaro.ui.features.forms;

public final class FormDismissedState extends FormResultBase {
    public static final FormDismissedState INSTANCE = new FormDismissedState();

    public FormDismissedState() {}
}
