/*
 * Form state carrying no data; equality is by identity.
 */
package com.belsaro.ui.features.forms;

public final class FormNoneState extends FormStateBase {
    public static final FormNoneState INSTANCE = new FormNoneState();

    public FormNoneState() {}
}
