/*
 * Opens a URL in a Custom Tab with the page title shown, the URL bar hiding on scroll and sharing
 * turned off.
 */
package com.belsaro.ui.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent

class CustomTabLauncher(
    private val context: Context,
) {

    fun open(url: String) {
        val customTabsIntent =
            CustomTabsIntent.Builder()
                .setShowTitle(true)
                .setUrlBarHidingEnabled(true)
                .setShareState(CustomTabsIntent.SHARE_STATE_OFF)
                .build()

        // NEW_TASK allows launching from a context that is not an activity.
        customTabsIntent.intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        customTabsIntent.launchUrl(context, Uri.parse(url))
    }
}
