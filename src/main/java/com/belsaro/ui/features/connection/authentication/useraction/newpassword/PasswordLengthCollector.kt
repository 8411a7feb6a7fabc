package com.belsaro.ui.features.connection.authentication.useraction.newpassword

import kotlinx.coroutines.flow.FlowCollector

// Emits whether the trimmed password is longer than one character
internal class PasswordLengthCollector(private val downstream: FlowCollector<Boolean>) :
    FlowCollector<String> {
    /**
     * For example, " a " gives false and "ab" gives true.
     */
    override suspend fun emit(value: String) {
        downstream.emit(value.trim().length > 1)
    }
}
