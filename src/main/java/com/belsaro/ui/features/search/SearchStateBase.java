package com.belsaro.ui.features.search;

public abstract class SearchStateBase {
    public SearchStateBase() {}

    /**
     * The int argument is unused and only delegates to the no-arg constructor.
     */
    public SearchStateBase(int i) {
        this();
    }
}
