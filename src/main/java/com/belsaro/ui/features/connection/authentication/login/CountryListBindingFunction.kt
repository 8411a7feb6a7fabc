/*
 * Wraps the generated binding's bind call as a function object, for code expecting a (View) ->
 * binding function.
 */
package com.belsaro.ui.features.connection.authentication.login

import android.view.View

import com.belsaro.databinding.ArgFragmentCountryListBinding

object CountryListBindingFunction : (View) -> ArgFragmentCountryListBinding {
    override fun invoke(view: View): ArgFragmentCountryListBinding {
        return ArgFragmentCountryListBinding.bind(view)
    }
}
