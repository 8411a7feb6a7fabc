/*
 * Resolves the LinkSession from the owner fragment's Koin scope on every invocation, so it is
 * looked up only when needed.
 */
package com.belsaro.ui.utils

import android.content.ComponentCallbacks
import com.belsaro.LinkSession
import com.belsaro.ui.features.common.BaseFragment
import org.koin.android.ext.android.getKoinScope

internal class ConfigProvider(owner: BaseFragment) : () -> LinkSession {

    // PROPERTIES
    private val owner: ComponentCallbacks = owner

    // OVERRIDES
    override fun invoke(): LinkSession = owner.getKoinScope().get()
}
