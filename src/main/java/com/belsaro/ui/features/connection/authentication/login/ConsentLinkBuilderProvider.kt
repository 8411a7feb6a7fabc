/*
 * Supplies a ConsentLinkBuilder by resolving it from the given component's Koin scope each time it
 * is invoked.
 */
package com.belsaro.ui.features.connection.authentication.login

import android.content.ComponentCallbacks
import com.belsaro.ui.utils.ConsentLinkBuilder
import org.koin.android.ext.android.getKoinScope

internal class ConsentLinkBuilderProvider(
    private val callbacks: ComponentCallbacks
) : () -> ConsentLinkBuilder {
    override fun invoke(): ConsentLinkBuilder {
        return callbacks.getKoinScope().get()
    }
}
