/*
 * Orders Pair objects by the position of each pair's first component in a given list, so a sort
 * follows that list's order.
 */
package com.belsaro.ui.features.userprofile;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;

public final class AccountSortComparator implements Comparator {

    public final List order;

    public AccountSortComparator(ArrayList order) {
        this.order = order;
    }

    @Override
    public final int compare(Object a, Object b) {
        // indexOf returns -1 for a key not in the list, so it sorts first; with order [a, b],
        // pairs keyed c, b, a sort as c, a, b.
        return ComparisonsKt.compareValues(Integer.valueOf(order.indexOf(((Pair) a).component1())), Integer.valueOf(order
                .indexOf(((Pair) b).component1())));
    }
}
