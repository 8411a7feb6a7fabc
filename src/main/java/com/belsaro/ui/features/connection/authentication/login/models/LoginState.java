/*
 * Abstract base for login states; the int constructor ignores its argument and simply runs the
 * no-argument one.
 */
package com.belsaro.ui.features.connection.authentication.login.models;

public abstract class LoginState {
    public LoginState() { }

    public LoginState(int i) {
        this();
    }
}
