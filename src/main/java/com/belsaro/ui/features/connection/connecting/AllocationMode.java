/*
 * Four allocation modes; ConnectingEnumMappings gives switch numbers to the first two only.
 */
package com.belsaro.ui.features.connection.connecting;

public enum AllocationMode {
    ALLOCATION_TYPE_SELECTION, ENTIRE_ALLOCATION, CARDS_ONLY, ALLOCATION_LIST;

    AllocationMode() { }
}
