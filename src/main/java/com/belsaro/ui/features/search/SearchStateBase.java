package com.belsaro.ui.features.search;

public abstract class SearchStateBase {
    public SearchStateBase() {}

    /**
     * The int argument is unused and only delegates to the no-arg constructor.
     */
    public SearchStateBase(int i) {
        this();
    }

    /**
     * The id of the row, e.g. "search_result_item_42"; null for rows that need none.
     */
    public String id;

    public SearchStateBase(String id) {
        this();
        this.id = id;
    }
}
