/*
 * Reads the reauth-failure flag from the fragment arguments. If the arguments are null or the key
 * is absent, it yields false.
 */
package com.belsaro.ui.features.connection.authentication.login

internal class IsReauthFailureProvider(val fragment: LinkItemLoginFragment) : Function0<Boolean> {
    override fun invoke(): Boolean =
        fragment.arguments?.getBoolean("AccountModel::KEY_IS_REAUTH_FAILURE_CASE") == true
}
