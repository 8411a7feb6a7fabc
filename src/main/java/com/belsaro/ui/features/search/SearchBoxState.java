/*
 * Two-value enum that tells an idle search box from a selected one.
 */
package com.belsaro.ui.features.search;

public enum SearchBoxState {
    IDLE,
    SELECTED
}
