/*
 * AccountStatus subtype exposed as a shared INSTANCE built at class load.
 */
package com.belsaro.ui.model;

public final class UnknownState extends AccountStatus {

    public static final UnknownState INSTANCE;

    static {
        INSTANCE = new UnknownState();
    }

    public UnknownState() {
        super(0);
    }
}
