/*
 * Account status shared through INSTANCE, though its public constructor allows further instances.
 */
package com.belsaro.ui.model;

public final class LoadingState extends AccountStatus {

    public static final LoadingState INSTANCE;

    static {
        INSTANCE = new LoadingState();
    }

    public LoadingState() {
        super(0);
    }
}
