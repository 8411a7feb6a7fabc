/*
 * Hands a thrown error to the error view model after setting companyName from the session's
 * userName, so the name is set when handleError runs.
 */
package com.belsaro.ui.features.common.error

internal class ErrorThrowableHandler(val fragment: ErrorFragment) : (Throwable) -> Unit {
    override fun invoke(errorThrowable: Throwable) {
        fragment.errorViewModel.apply {
            companyName = fragment.linkSession.value.userName
            handleError(errorThrowable)
        }
    }
}
