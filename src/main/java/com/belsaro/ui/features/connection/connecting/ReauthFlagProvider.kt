package com.belsaro.ui.features.connection.connecting

// Reads the re-authentication flag from the fragment arguments; false when there are none.
internal class ReauthFlagProvider(private val fragment: LinkItemConnectingFragment) : Function0<Boolean> {
    /**
     * Missing arguments give false, and so does a missing key, since Bundle.getBoolean defaults to
     * false.
     */
    override fun invoke(): Boolean = fragment.arguments
        ?.getBoolean("AccountModel::KEY_IS_REAUTH_PROGRESS_CASE")
        ?: false
}
