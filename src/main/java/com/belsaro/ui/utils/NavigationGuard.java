package com.belsaro.ui.utils;

/** Guards back-press / close requests. */
public interface NavigationGuard {

    /** Returns true if the caller is allowed to navigate back. */
    boolean canGoBack();

    /** Returns true if the caller is allowed to close/exit the link. */
    boolean canClose();
}
