/*
 * Supplies the LinkSession by fetching it from the Koin scope of the given callbacks each time it
 * is invoked.
 */
package com.belsaro.ui.features.search

import android.content.ComponentCallbacks
import com.belsaro.LinkSession
import org.koin.android.ext.android.getKoinScope

internal class ConfigProvider(private val callbacks: ComponentCallbacks) : () -> LinkSession {
    override fun invoke() = callbacks.getKoinScope().get<LinkSession>()
}
