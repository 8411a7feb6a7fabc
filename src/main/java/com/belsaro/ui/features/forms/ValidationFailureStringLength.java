/*
 * String-length validation failure holding the isMax flag and the limit; equality and hashing use
 * both fields.
 */
package com.belsaro.ui.features.forms;

public final class ValidationFailureStringLength extends ValidationResultBase {
    public final boolean isMax;
    public final int limit;

    public ValidationFailureStringLength(boolean isMax, int limit) {
        this.isMax = isMax;
        this.limit = limit;
    }

    @Override
    public String toString() {
        return "ValidationFailureStringLength(isMax=" + isMax + ", limit=" + limit + ")";
    }

    @Override
    public int hashCode() {
        // With isMax false and limit 10 this yields 10, with isMax true 41; equals uses the same
        // two fields, so equal objects hash alike.
        int result = isMax ? 1 : 0;
        result = result * 31 + Integer.hashCode(limit);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ValidationFailureStringLength)) return false;
        ValidationFailureStringLength other = (ValidationFailureStringLength) o;

        if (isMax != other.isMax) return false;
        return limit == other.limit;
    }
}
