/*
 * Declares an empty final class that has no fields and no behavior.
 */
package com.belsaro.ui.features.forms.model;

public final class FormModelEmpty {}
