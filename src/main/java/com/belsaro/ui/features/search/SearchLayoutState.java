/*
 * Value object holding measured geometry for the search screen: header height with margin, two
 * scroll thresholds, container height, a precalculated flag and a starting scroll offset. Equality
 * and hashing cover those six values but not currentScrollOffset. Like initialScrollTopOffset,
 * currentScrollOffset can be changed after construction. The getters at the end return stored
 * fields under other names.
 */
package com.belsaro.ui.features.search;

public final class SearchLayoutState {
    /**
     * All values are zero, and isPrecalculated is false, unlike states built with the
     * four-argument constructor.
     */
    public static final SearchLayoutState DEFAULT = new SearchLayoutState(0, 0, 0, 0, false, 0);
    public final int headerHeightWithMargin;
    public final int thresholdToHideConnectedAccounts;
    public final int thresholdToPinHeader;
    public final int containerHeight;
    public final boolean isPrecalculated;
    /**
     * Mutable but part of equals and hashCode, so a state used as a hash key must keep it
     * unchanged.
     */
    public int initialScrollTopOffset;
    /**
     * No constructor sets it, so it starts at 0; equals, hashCode and toString leave it out.
     */
    public int currentScrollOffset;

    public SearchLayoutState(int headerHeightWithMargin, int thresholdToHideConnectedAccounts, int thresholdToPinHeader,
            int containerHeight, boolean isPrecalculated, int initialScrollTopOffset) {
        this.headerHeightWithMargin = headerHeightWithMargin;
        this.thresholdToHideConnectedAccounts = thresholdToHideConnectedAccounts;
        this.thresholdToPinHeader = thresholdToPinHeader;
        this.containerHeight = containerHeight;
        this.isPrecalculated = isPrecalculated;
        this.initialScrollTopOffset = initialScrollTopOffset;
    }

    /**
     * Sets isPrecalculated to true and starts the scroll offset at 0.
     */
    public SearchLayoutState(int headerHeightWithMargin, int thresholdToHideConnectedAccounts, int thresholdToPinHeader,
            int containerHeight) {
        this(headerHeightWithMargin, thresholdToHideConnectedAccounts, thresholdToPinHeader, containerHeight, true, 0);
    }

    @Override
    public final String toString() {
        // Prints the label SearchAndSuggestionsLayoutState rather than the class name, and leaves
        // out currentScrollOffset.
        return "SearchAndSuggestionsLayoutState(headerHeightWithMargin=" + headerHeightWithMargin
                + ", thresholdToHideConnectedAccounts=" + thresholdToHideConnectedAccounts
                + ", thresholdToPinHeader=" + thresholdToPinHeader + ", containerHeight=" + containerHeight
                + ", isPrecalculated=" + isPrecalculated + ", initialScrollTopOffset=" + initialScrollTopOffset + ")";
    }

    @Override
    public final int hashCode() {
        // Folds the fields in order as result = (hash + result) * 31, with the boolean counting as
        // 1 or 0. For example, fields 1, 2, 3, 4, true, 0 give 31, then 1023, 31806 and 986110,
        // then 0 + (986110 + 1) * 31 = 30569441.
        int result = Integer.hashCode(headerHeightWithMargin) * 31;
        result = (Integer.hashCode(thresholdToHideConnectedAccounts) + result) * 31;
        result = (Integer.hashCode(thresholdToPinHeader) + result) * 31;
        result = (Integer.hashCode(containerHeight) + result) * 31;
        int precalculatedHash = isPrecalculated ? 1 : 0;
        return Integer.hashCode(initialScrollTopOffset) + (result + precalculatedHash) * 31;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SearchLayoutState)) {
            return false;
        }
        SearchLayoutState other = (SearchLayoutState) o;
        if (headerHeightWithMargin != other.headerHeightWithMargin) {
            return false;
        }
        if (thresholdToHideConnectedAccounts != other.thresholdToHideConnectedAccounts) {
            return false;
        }
        if (thresholdToPinHeader != other.thresholdToPinHeader) {
            return false;
        }
        if (containerHeight != other.containerHeight) {
            return false;
        }
        if (isPrecalculated != other.isPrecalculated) {
            return false;
        }
        if (initialScrollTopOffset != other.initialScrollTopOffset) {
            return false;
        }
        return true;
    }

    /**
     * The scroll offset past which the connections badge is hidden.
     */
    public final int getBadgeThreshold() {
        return thresholdToHideConnectedAccounts;
    }

    /**
     * The height of the header, with its margin.
     */
    public final int getHeaderHeight() {
        return headerHeightWithMargin;
    }

    /**
     * The height of the suggestions grid.
     */
    public final int getNormalHeightPx() {
        return containerHeight;
    }
}
