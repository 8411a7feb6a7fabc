package com.belsaro.ui.features.search;

import androidx.recyclerview.widget.GridLayoutManager;

public final class FooterSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final SuggestionsGridLayoutManager manager;
    public final int footerSpan;

    public FooterSpanSizeLookup(SuggestionsGridLayoutManager manager, int footerSpan) {
        super();
        this.manager = manager;
        this.footerSpan = footerSpan;
    }

    /**
     * Returns span size for a given adapter position.
     *
     * @param position the adapter position of the item.
     * @return number of spans occupied by the item at the given position
     */
    @Override
    public final int getSpanSize(int position) {
        // The footer takes footerSpan columns, for example all 3 of a 3-span grid, so it fills a
        // row. Every other view type takes one span.
        return manager.adapter.getItemViewType(position) == SearchItemType.BOTTOM_PROMPT_FOOTER.getId() ? footerSpan : 1;
    }
}
