/*
 * A badge variant with no data; INSTANCE is shared, and equality is by identity only.
 */
package com.belsaro.ui.components;

public final class InProgressState extends BadgeState {
    public static final InProgressState INSTANCE = new InProgressState();

    public InProgressState() {
        super(0);
    }
}
