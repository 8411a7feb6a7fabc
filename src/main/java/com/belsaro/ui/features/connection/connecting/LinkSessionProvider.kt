package com.belsaro.ui.features.connection.connecting

import android.content.ComponentCallbacks
import com.belsaro.LinkSession
import org.koin.android.ext.android.getKoinScope

// Resolves the LinkSession from the Koin scope of the given component.
internal class LinkSessionProvider(private val callbacks: ComponentCallbacks) : Function0<LinkSession> {
    /**
     * The scope is looked up on every call, so it only has to exist when invoked.
     */
    override fun invoke(): LinkSession = callbacks.getKoinScope().get<LinkSession>()
}
