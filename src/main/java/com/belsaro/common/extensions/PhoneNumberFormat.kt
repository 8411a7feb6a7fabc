/*
 * Formats libphonenumber's sample mobile number for a region. The countryCode argument is used as
 * a region code. Marking the number as coming from the default country makes original-format
 * output use the national layout.
 */
package com.belsaro.common.extensions

import com.google.i18n.phonenumbers.Phonenumber
import com.google.i18n.phonenumbers.PhoneNumberUtil

internal fun PhoneNumberUtil.formatExampleNumber(countryCode: String): String {
    return formatInOriginalFormat(
        getExampleNumberForType(countryCode, PhoneNumberUtil.PhoneNumberType.MOBILE).setCountryCodeSource(Phonenumber.PhoneNumber.CountryCodeSource.FROM_DEFAULT_COUNTRY),
        countryCode
    )
}
