package com.belsaro.ui.utils;

/**
 * Holds static helpers for NavAction; its one instance is NavAction.Companion.
 */
public final class NavActionFactory {
        /** Returns BACK when going back is possible, otherwise CLOSE. */
        public static NavAction actionFor(boolean canBack) {
            return canBack ? NavAction.BACK : NavAction.CLOSE;
        }
    }
