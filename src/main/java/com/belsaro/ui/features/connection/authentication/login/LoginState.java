/*
 * Three login states with ordinals 0 to 2, which the mapping tables key on.
 */
package com.belsaro.ui.features.connection.authentication.login;

public enum LoginState {
    IDLE,
    READY,
    DISPLAYED
}
