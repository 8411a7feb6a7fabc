/*
 * Decides whether an auth field, held as the pair's second element, applies to the current
 * selections in the map, which is looked up with the same keys as the field's showWhen map.
 */
package com.belsaro.ui.features.connection.authentication.login;

import java.util.Iterator;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import com.belsaro.data.network.responses.ListResponse.DataPartner.AuthField;

public abstract class OptionMatchKt {
    /* A field with no show-when rules is always shown; otherwise any rule matching the selection shows it. */
    public static final boolean matchesSelection(Pair pair, Map map) {
        Map showWhen = ((AuthField) pair.getSecond()).getShowWhen();
        // A null showWhen returns true at the end, but an empty one reaches the return false below
        // without checking any rule.
        if (showWhen != null) {
            if (!showWhen.isEmpty()) {
                Iterator iterator = showWhen.entrySet().iterator();
                Map.Entry entry;
                // Walks the rules until one rule's allowed values contain the map's value for that
                // rule's key; for example, showWhen {country: [DE, AT]} with map {country: AT}
                // returns true, while a key absent from the map looks up null and matches only if
                // the list holds null.
                do {
                    if (!iterator.hasNext()) {
                        return false;
                    }
                } while (!CollectionsKt.contains((Iterable) (entry = (Map.Entry) iterator.next()).getValue(),
                        map.get(entry.getKey())));
                return true;
            }
            return false;
        }
        return true;
    }
}
