/*
 * Holds the country list for phone entry, sorted by SortableOptionComparator, and the currently
 * selected country. The selection is made from the default country when the view model is created.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Locale

class LinkItemConnectingViewModel(
    defaultCountry: String?,
    countryCodeList: List<String>
) : ViewModel() {

    val phoneUtil = PhoneNumberUtil.getInstance()

    val countries =
        countryCodeList.map(::toCountryEntry).sortedWith(SortableOptionComparator())

    val selectedCountry = MutableLiveData<CountryEntry?>()

    init {
        // A null or empty default becomes US, and codes are uppercased, so "gb" selects the GB
        // entry.
        selectCountry((defaultCountry.orEmpty().ifEmpty { "US" }).uppercase())
    }

    fun selectCountry(countryCode: String) {
        // A code that is not in the list sets the selection to null.
        selectedCountry.value = countries.firstOrNull { country ->
            country.code == countryCode
        }
    }

    fun toCountryEntry(code: String): CountryEntry {
        // Returns 0 when the region is unknown to the phone library.
        val phoneCode = phoneUtil.getCountryCodeForRegion(code)
        // The name is given in the device's default display locale.
        val localeName = Locale("", code).displayCountry

        return CountryEntry(
            name = localeName,
            code = code,
            dialCode = phoneCode
        )
    }
}
