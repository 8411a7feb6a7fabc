/*
 * Publishes ConstraintTransitionFactory.instance through one static field named defaults.
 */
package com.belsaro.ui.features.search;

public abstract class SearchDefaults {
    public static final ConstraintTransitionFactory defaults = ConstraintTransitionFactory.instance;
}
