/*
 * Abstract base for search list rows that stores each row's SearchItemType; the int constructor
 * argument is ignored.
 */
package com.belsaro.ui.features.search;

public abstract class SearchListItem {
    public final SearchItemType type;

    public SearchListItem(SearchItemType type) {
        this.type = type;
    }

    public SearchListItem(SearchItemType type, int i) {
        this(type);
    }
}
