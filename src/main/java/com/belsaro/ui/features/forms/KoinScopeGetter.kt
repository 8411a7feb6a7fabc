/*
 * Each call resolves a fresh lookup of ConsentLinkBuilder from the Koin scope of the given
 * component.
 */
package com.belsaro.ui.features.forms

import android.content.ComponentCallbacks
import com.belsaro.ui.utils.ConsentLinkBuilder
import org.koin.android.ext.android.getKoinScope

internal class KoinScopeGetter(private val callbacks: ComponentCallbacks) : () -> ConsentLinkBuilder {
    override fun invoke(): ConsentLinkBuilder {
        return callbacks.getKoinScope().get<ConsentLinkBuilder>()
    }
}
