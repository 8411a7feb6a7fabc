package com.belsaro.ui.features.search;

/**
 * Follows the scroll of the suggestions grid.
 */
public interface SearchListener {
    /**
     * Moves the header by the distance the grid has scrolled.
     */
    void slideHeader(float f);
}
