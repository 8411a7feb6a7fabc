/*
 * Resolves AppState from the fragment's Koin scope each time it is invoked, not when constructed.
 */
package com.belsaro.ui.global

import androidx.fragment.app.Fragment
import org.koin.android.ext.android.getKoinScope

internal class AppStateResolver(
	private val fragment: Fragment,
) : () -> AppState {
	override fun invoke(): AppState = fragment.getKoinScope().get<AppState>()
}
