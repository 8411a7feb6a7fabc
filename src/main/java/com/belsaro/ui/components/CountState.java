/*
 * A BadgeState variant carrying a connection count, with value equality, so two instances holding
 * the same count are equal.
 */
package com.belsaro.ui.components;

public final class CountState extends BadgeState {
    public final int connectionsCount;

    public CountState(int connectionsCount) {
        super(0);
        this.connectionsCount = connectionsCount;
    }

    public final String toString() {
        return "Connected(connectionsCount=" + this.connectionsCount + ")";
    }

    /**
     * Integer.hashCode returns the int itself, so a count of 3 hashes to 3, matching equals.
     */
    public final int hashCode() {
        return Integer.hashCode(this.connectionsCount);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof CountState)) {
            return false;
        } else if (this.connectionsCount != ((CountState) obj).connectionsCount) {
            return false;
        } else {
            return true;
        }
    }
}
