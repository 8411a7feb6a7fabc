/*
 * Kinds of search list rows, each paired with an int id; FooterSpanSizeLookup compares adapter
 * view types against these ids.
 */
package com.belsaro.ui.features.search;

public enum SearchItemType {
    LINK_ITEM(0),
    BOTTOM_PROMPT_FOOTER(1);

    private final int id;

    SearchItemType(int id) {
        this.id = id;
    }

    public final int getId() {
        return id;
    }
}
