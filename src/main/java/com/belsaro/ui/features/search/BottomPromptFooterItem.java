/*
 * Stateless list row of type BOTTOM_PROMPT_FOOTER, shared through INSTANCE; SearchListItem ignores
 * the trailing 0.
 */
package com.belsaro.ui.features.search;

public final class BottomPromptFooterItem extends SearchListItem {
    public static final BottomPromptFooterItem INSTANCE = new BottomPromptFooterItem();

    public BottomPromptFooterItem() {
        super(SearchItemType.BOTTOM_PROMPT_FOOTER, 0);
    }
}
