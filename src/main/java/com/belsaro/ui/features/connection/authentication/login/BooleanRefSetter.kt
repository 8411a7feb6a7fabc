/*
 * Writes each boolean it receives into a shared Ref.BooleanRef, so whoever holds that ref reads
 * the latest value.
 */
package com.belsaro.ui.features.connection.authentication.login

import kotlin.jvm.internal.Ref

internal class BooleanRefSetter(
    private val ref: Ref.BooleanRef,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        ref.element = value
    }
}
