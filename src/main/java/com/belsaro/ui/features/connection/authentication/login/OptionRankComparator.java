/*
 * Orders pairs by the getOrder() of the AuthField in each pair's second slot, smallest first;
 * compareValues puts a null order before any other.
 */
package com.belsaro.ui.features.connection.authentication.login;

import java.util.Comparator;

import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;

import com.belsaro.data.network.responses.ListResponse.DataPartner.AuthField;

public final class OptionRankComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object t, Object t2) {
        return ComparisonsKt.compareValues(((AuthField) ((Pair) t).getSecond()).getOrder(), ((AuthField) ((Pair) t2).getSecond()).getOrder());
    }
}
