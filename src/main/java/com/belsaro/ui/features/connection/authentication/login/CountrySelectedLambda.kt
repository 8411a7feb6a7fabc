/*
 * Stores the picked country in the fragment's view model, then pops back as if the system Back
 * action ran.
 */
package com.belsaro.ui.features.connection.authentication.login

internal class CountrySelectedLambda(
    val fragment: CountryListFragment
) : (CountryEntry) -> Unit {
    override fun invoke(selectedCountry: CountryEntry) {
        val viewModel: LinkItemConnectingViewModel = fragment.viewModel
        // The value is set before going back, so the previous screen finds the new country already
        // in place.
        viewModel.selectedCountry.value = selectedCountry
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
