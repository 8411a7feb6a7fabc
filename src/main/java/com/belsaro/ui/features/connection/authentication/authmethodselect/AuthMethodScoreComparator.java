/*
 * Orders map entries whose values are AuthForm objects by each form's getOrder() value, smallest
 * first; if getOrder yields null, compareValues sorts that entry first.
 */
package com.belsaro.ui.features.connection.authentication.authmethodselect;

import java.util.Comparator;
import java.util.Map;

import kotlin.comparisons.ComparisonsKt;

import com.belsaro.data.network.responses.ListResponse.DataPartner.AuthForm;

public final class AuthMethodScoreComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object t, Object t2) {
        return ComparisonsKt.compareValues(((AuthForm) ((Map.Entry) t).getValue()).getOrder(), ((AuthForm) ((Map.Entry) t2).getValue()).getOrder());
    }
}
