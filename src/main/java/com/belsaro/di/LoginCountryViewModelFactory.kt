/*
 * Builds LinkItemConnectingViewModel from device and resource data rather than other bindings: the
 * telephony network country code and the supported country codes listed in an app string array
 * resource.
 */
package com.belsaro.di

import android.content.Context
import android.telephony.TelephonyManager
import com.belsaro.R
import com.belsaro.ui.features.connection.authentication.login.LinkItemConnectingViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Both reads call androidContext(), which throws unless Koin was started with an Android context;
 * the country code comes straight from TelephonyManager with no check against the supported list
 * here.
 */
internal val LoginCountryViewModelFactory: (Scope, ParametersHolder) -> LinkItemConnectingViewModel = { scope, _ ->
    val supportedCountryCodes =
        scope.androidContext().resources.getStringArray(R.array.arg_supported_country_codes).toList()
    LinkItemConnectingViewModel(
        (scope.androidContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).networkCountryIso,
        supportedCountryCodes,
    )
}
