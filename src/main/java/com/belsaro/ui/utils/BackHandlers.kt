/*
 * Lets a composable intercept the system back press by registering an activity-level callback
 * while it is in composition. BackHandler requires the local context to be an AppCompatActivity;
 * any other context makes the cast throw.
 */
package com.belsaro.ui.utils

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext

@Composable
fun BackHandler(onBack: () -> Unit) {
    val context = LocalContext.current as AppCompatActivity
    // The callback outlives recompositions, so it calls the latest lambda rather than the first.
    val currentOnBack by rememberUpdatedState(onBack)
    DisposableEffect(context) {
        val listener = registerBackCallback(context) { currentOnBack() }
        // Disposal only disables the callback; it stays with the dispatcher, which drops it once
        // the owning activity is destroyed.
        onDispose { listener.isEnabled = false }
    }
}

private fun registerBackCallback(
        activity: AppCompatActivity,
        onBackPressed: () -> Unit
): OnBackPressedCallback {
    // On back pressed callback
    val backCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = onBackPressed()
        }
    activity.onBackPressedDispatcher.addCallback(activity, backCallback)
    return backCallback
}
