/*
 * Abstract root of form states, extended by the no-data state.
 */
package com.belsaro.ui.features.forms;

public abstract class FormStateBase { }
