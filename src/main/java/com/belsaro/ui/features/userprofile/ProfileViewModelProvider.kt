/*
 * Resolves UserProfileViewModel through Koin in the fragment's own ViewModelStore, obtained from
 * FragmentProvider, so it is scoped to this fragment and built with the fragment's default
 * creation extras.
 */
package com.belsaro.ui.features.userprofile

import androidx.fragment.app.Fragment
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

internal class ProfileViewModelProvider(
	private val fragment: Fragment,
	private val ownerProvider: FragmentProvider
) : () -> UserProfileViewModel {
	override fun invoke(): UserProfileViewModel = resolveViewModel(
		UserProfileViewModel::class,
		ownerProvider().viewModelStore,
		null,
		fragment.defaultViewModelCreationExtras,
		null,
		fragment.getKoinScope(),
		null
	)
}
