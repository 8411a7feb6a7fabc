/*
 * A badge variant with no data; INSTANCE is shared, but equals comes from Object, so only the same
 * instance compares equal.
 */
package com.belsaro.ui.components;

public final class ActionRequiredState extends BadgeState {
    public static final ActionRequiredState INSTANCE = new ActionRequiredState();

    public ActionRequiredState() {
        super(0);
    }
}
