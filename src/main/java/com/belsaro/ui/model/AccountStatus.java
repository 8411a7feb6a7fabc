/*
 * Abstract account status base; the int constructor ignores its argument and chains.
 */
package com.belsaro.ui.model;

public abstract class AccountStatus {
    public AccountStatus() {
    }

    public AccountStatus(int marker) {
        this();
    }
}
