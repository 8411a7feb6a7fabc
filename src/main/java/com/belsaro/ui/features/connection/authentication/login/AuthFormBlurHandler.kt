/*
 * Wraps the blur handling of a LoginFormViewModel in a one-argument function that UI code can hold
 * as a field-blur callback.
 */
package com.belsaro.ui.features.connection.authentication.login

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

internal class AuthFormBlurHandler(private val model: LoginFormViewModel) :
    FunctionReferenceImpl(
        1,
        Intrinsics.Kotlin::class.java,
        "handleBlur",
        "AuthForm\$handleBlur(Lcom/belsaro/ui/features/connection/authentication/login/AuthorisationListModel;Ljava/lang/String;)Lcom/belsaro/ui/features/connection/authentication/login/AuthTextFieldData;",
        0
    ),
    Function1<String, Any?> {
    /**
     * Passes the blurred field's id to handleBlur and returns its result, typed as Any?.
     */
    override fun invoke(fieldId: String): Any? {
        return this.model.handleBlur(fieldId)
    }
}
