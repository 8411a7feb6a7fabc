package com.belsaro.ui.features.connection.authentication.login;

import java.util.Comparator;

import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;

import com.belsaro.data.network.responses.ListResponse.DataPartner.AuthForm;

/**
 * Sorts pairs by the order of their AuthForm second element; null orders come first.
 */
public final class LoginOptionScoreComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object t, Object t2) {
        return ComparisonsKt.compareValues(((AuthForm) ((Pair) t).getSecond()).getOrder(), ((AuthForm) ((Pair) t2).getSecond()).getOrder());
    }
}
