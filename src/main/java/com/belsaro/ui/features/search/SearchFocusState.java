/*
 * Two-value enum that records whether search input is focused or idle.
 */
package com.belsaro.ui.features.search;

public enum SearchFocusState {
    FOCUSED,
    IDLE
}
