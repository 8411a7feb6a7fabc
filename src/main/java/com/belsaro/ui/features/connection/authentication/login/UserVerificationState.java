/*
 * Mutable gate flag, true by default, that OptionsCollector reads on each emission.
 */
package com.belsaro.ui.features.connection.authentication.login;

public final class UserVerificationState {
    public boolean enabled = true;
}
