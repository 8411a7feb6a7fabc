/*
 * Reads the KEY_IS_ORIGIN_CUSTOM_BEHAVIOUR flag from the fragment's arguments, and answers false
 * when the arguments or the key are absent.
 */
package com.belsaro.ui.features.connection.authentication.login

internal class OriginCustomBehaviourProvider(private val fragment: LinkItemLoginFragment) :
    Function0<Boolean> {
    override fun invoke(): Boolean {
        return this.fragment.getArguments()?.getBoolean("KEY_IS_ORIGIN_CUSTOM_BEHAVIOUR", false)
            ?: false
    }
}
