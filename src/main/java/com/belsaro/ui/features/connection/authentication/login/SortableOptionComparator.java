/*
 * Orders CountryEntry objects by their name field through compareValues, which places a null name
 * before any other.
 */
package com.belsaro.ui.features.connection.authentication.login;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class SortableOptionComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object t, Object t2) {
        return ComparisonsKt.compareValues(((CountryEntry) t).name, ((CountryEntry) t2).name);
    }
}
