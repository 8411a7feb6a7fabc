/*
 * Looks up the LinkSession in the owner's Koin scope whenever it is invoked, without caching the
 * result.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import android.content.ComponentCallbacks
import com.belsaro.LinkSession
import org.koin.android.ext.android.getKoinScope

internal class ConfigKoinLookup(
    private val owner: ComponentCallbacks,
) : () -> LinkSession {
    override fun invoke(): LinkSession = owner.getKoinScope().get()
}
