package com.belsaro.ui.features.connection.authentication.login

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belsaro.ui.components.BigSpinner
import com.belsaro.ui.components.ToastState

/**
 * Shown while the link item of the user verification form loads: its title, once known, above a
 * spinner. Load errors are shown by the screen's toast ([toastState]).
 */
@Suppress("UNUSED_PARAMETER")
@Composable
internal fun UserVerificationLoadingScreen(title: String, toastState: ToastState) {
    Column(
        modifier = Modifier.fillMaxSize().padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (title.isNotEmpty()) {
            Text(text = title, modifier = Modifier.padding(bottom = 24.dp))
        }
        BigSpinner(Modifier)
    }
}
