/*
 * Abstract root of form results: dismissed state and error text.
 */
package com.belsaro.ui.features.forms;

public abstract class FormResultBase { }
