/*
 * Account status shared through INSTANCE; the public constructor still lets callers create
 * separate instances.
 */
package com.belsaro.ui.model;

public final class CompletedState extends AccountStatus {

    public static final CompletedState INSTANCE;

    static {
        INSTANCE = new CompletedState();
    }

    public CompletedState() {
        super(0);
    }
}
