/*
 * Field-less success result; INSTANCE is shared, and equality is identity.
 */
package com.belsaro.ui.features.forms;

public final class ValidationSuccess extends ValidationResultBase {
    public static final ValidationSuccess INSTANCE = new ValidationSuccess();
}
