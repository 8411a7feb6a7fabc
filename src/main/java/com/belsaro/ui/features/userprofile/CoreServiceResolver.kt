/*
 * Resolves the LinkSession from the component's Koin scope on every call, with no qualifier or
 * parameters.
 */
package com.belsaro.ui.features.userprofile

import android.content.ComponentCallbacks
import com.belsaro.LinkSession
import org.koin.android.ext.android.getKoinScope

internal class CoreServiceResolver(
	private val callbacks: ComponentCallbacks
) : () -> LinkSession {
	override fun invoke(): LinkSession = callbacks.getKoinScope().get(
		LinkSession::class, null, null
	)
}
