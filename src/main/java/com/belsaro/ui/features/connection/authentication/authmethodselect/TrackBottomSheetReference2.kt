/*
 * Wraps state.trackBottomSheet as a () -> Unit; the state must already hold an auth schema.
 */
package com.belsaro.ui.features.connection.authentication.authmethodselect

internal class TrackBottomSheetReference2(private val state: AuthMethodSelectState) : Function0<Unit> {
    override fun invoke() {
        state.trackBottomSheet()
    }
}
