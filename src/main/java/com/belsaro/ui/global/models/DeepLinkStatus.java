/*
 * Abstract base for deep link states; its int constructor ignores the argument.
 */
package com.belsaro.ui.global.models;

public abstract class DeepLinkStatus {
    public DeepLinkStatus() {
    }

    public DeepLinkStatus(int marker) {
        this();
    }
}
