/*
 * Two-value enum that switches between showing suggestions and searching.
 */
package com.belsaro.ui.features.search;

public enum SearchMode {
    SUGGESTIONS,
    SEARCH
}
