/*
 * Resolves SearchViewModel through Koin in the ViewModelStore of the activity from
 * HostActivityProvider, which keeps it for the activity's lifetime; the fragment supplies the
 * creation extras and the Koin scope.
 */
package com.belsaro.ui.features.userprofile

import androidx.fragment.app.Fragment
import com.belsaro.ui.features.search.SearchViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

internal class SearchViewModelResolver(
	private val fragment: Fragment,
	private val ownerProvider: HostActivityProvider
) : () -> SearchViewModel {
	override fun invoke(): SearchViewModel = resolveViewModel(
		SearchViewModel::class,
		ownerProvider().viewModelStore,
		null,
		fragment.defaultViewModelCreationExtras,
		null,
		fragment.getKoinScope(),
		null
	)
}
