/*
 * Holds one flag telling whether a label was truncated, with value equality on that flag.
 */
package com.belsaro.ui.components;

public final class PlacedLayoutInfo {
    public final boolean isLabelTruncated;

    public PlacedLayoutInfo(boolean isLabelTruncated) {
        this.isLabelTruncated = isLabelTruncated;
    }

    public final String toString() {
        return "ButtonLayoutResult(isLabelTruncated=" + this.isLabelTruncated + ")";
    }

    /**
     * Returns 1 for true and 0 for false; both return paths give the same mapping.
     */
    public final int hashCode() {
        boolean truncated = this.isLabelTruncated;
        if (truncated) {
            return 1;
        }

        return truncated ? 1 : 0;
    }

    /**
     * Two instances are equal exactly when their flags match, consistent with hashCode.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof PlacedLayoutInfo)) {
            return false;
        } else if (this.isLabelTruncated != ((PlacedLayoutInfo) obj).isLabelTruncated) {
            return false;
        } else {
            return true;
        }
    }
}
