package com.belsaro.ui.features.connection.authentication.login;

/**
 * Base for login state objects; the int constructor only delegates to the no-argument one.
 */
public abstract class LoginStateBase {
    public LoginStateBase() {
    }

    public LoginStateBase(int i) {
        this();
    }
}
