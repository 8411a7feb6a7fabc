/*
 * Stateless initial search state, shared through INSTANCE; the constructor stays public.
 */
package com.belsaro.ui.features.search;

public final class SearchInitialState extends SearchStateBase {
    public static final SearchInitialState INSTANCE = new SearchInitialState();

    public SearchInitialState() {
        super(0);
    }
}
