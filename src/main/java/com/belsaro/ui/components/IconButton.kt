/*
 * Embeds an Android view navigation bar in Compose. The factory creates the view, and the update
 * lambda reapplies the action, item, scroll position and activity.
 */
package com.belsaro.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentActivity
import com.belsaro.ui.utils.NavAction

@Composable
fun NavigationBar(
    action: NavAction,
    scrollPosition: Int = 0,
    item: LinkItemIcon? = null,
) {
    // This is a safe cast, so the activity is null when the context is not a FragmentActivity.
    val activity = LocalContext.current as? FragmentActivity

    AndroidView(
        factory = NavigationBarFactory.instance,
        modifier = Modifier.fillMaxWidth(),
        update = NavBarSetupLambda(action, item, scrollPosition, activity),
    )
}
