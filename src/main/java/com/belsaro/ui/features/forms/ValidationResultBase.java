/*
 * Abstract root for validation results: success and both size failures.
 */
package com.belsaro.ui.features.forms;

public abstract class ValidationResultBase { }
