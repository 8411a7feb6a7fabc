/*
 * Validation failure on an array size, recording the isMax flag and the limit; instanceof keeps it
 * unequal to a string-length failure with the same fields.
 */
package com.belsaro.ui.features.forms;

public final class ValidationFailureArraySize extends ValidationResultBase {
    public final boolean isMax;
    public final int limit;

    public ValidationFailureArraySize(boolean isMax, int limit) {
        this.isMax = isMax;
        this.limit = limit;
    }

    @Override
    public String toString() {
        return "ValidationFailureArraySize(isMax=" + isMax + ", limit=" + limit + ")";
    }

    @Override
    public int hashCode() {
        // The flag counts as 1 or 0, then is multiplied by 31: isMax true with limit 5 hashes to
        // 36, false with limit 5 gives 5.
        int result = isMax ? 1 : 0;
        result = result * 31 + Integer.hashCode(limit);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ValidationFailureArraySize)) return false;
        ValidationFailureArraySize other = (ValidationFailureArraySize) o;

        if (isMax != other.isMax) return false;
        return limit == other.limit;
    }
}
