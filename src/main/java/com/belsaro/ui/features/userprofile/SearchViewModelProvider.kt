/*
 * Resolves SearchViewModel through Koin in the host activity's ViewModelStore, so the instance
 * lives as long as the activity's store; the fragment supplies the creation extras and the Koin
 * scope.
 */
package com.belsaro.ui.features.userprofile

import androidx.fragment.app.Fragment
import com.belsaro.ui.features.search.SearchViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

internal class SearchViewModelProvider(
	private val fragment: Fragment,
	private val ownerProvider: FragmentActivityProvider
) : () -> SearchViewModel {
	/**
	 * Throws if called before the fragment is attached, because the owner comes from
	 * requireActivity.
	 */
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
