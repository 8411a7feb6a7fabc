/*
 * Single shared idle login state, built through the base class's int constructor.
 */
package com.belsaro.ui.features.connection.authentication.login;

public final class IdleLoginState extends LoginStateBase {
    public static final IdleLoginState INSTANCE = new IdleLoginState();

    public IdleLoginState() {
        super(0);
    }
}
