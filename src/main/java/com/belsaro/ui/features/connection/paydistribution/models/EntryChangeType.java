/*
 * Labels an entry change as NEW or UPDATED, in that ordinal order.
 */
package com.belsaro.ui.features.connection.paydistribution.models;

public enum EntryChangeType {
    NEW,
    UPDATED
}
