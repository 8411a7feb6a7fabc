/*
 * Search list row of type LINK_ITEM that carries an index. Equality, hashing and toString all
 * depend only on linkIndex, so two items with the same index compare equal and hash alike.
 */
package com.belsaro.ui.features.search;

public final class LinkItem extends SearchListItem {
    public final int linkIndex;

    public LinkItem(int linkIndex) {
        super(SearchItemType.LINK_ITEM, 0);
        this.linkIndex = linkIndex;
    }

    @Override
    public final String toString() {
        return "LinkItem(index=" + linkIndex + ")";
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(linkIndex);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(o instanceof LinkItem)) {
            return false;
        }
        LinkItem other = (LinkItem) o;
        if (linkIndex != other.linkIndex) {
            return false;
        }
        return true;
    }
}
