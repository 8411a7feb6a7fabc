package com.belsaro.ui.features.search;

/**
 * Declares no methods, so implementers have nothing to provide.
 */
public interface SearchListener {}
