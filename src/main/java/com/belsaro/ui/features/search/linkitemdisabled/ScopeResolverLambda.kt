package com.belsaro.ui.features.search.linkitemdisabled

import android.content.ComponentCallbacks
import com.belsaro.ui.features.common.LinkItemUnsupportedViewModel
import org.koin.android.ext.android.getKoinScope

/**
 * Resolves the unsupported item view model from the owner's Koin scope.
 */
internal class ScopeResolverLambda(val owner: ComponentCallbacks) : () -> LinkItemUnsupportedViewModel {
	/**
	 * Koin's get throws when the owner's scope has no definition for this type.
	 */
	override operator fun invoke(): LinkItemUnsupportedViewModel {
		return owner.getKoinScope().get()
	}
}
