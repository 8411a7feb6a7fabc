package com.belsaro.databinding

/** The login screen's binding, under the name of its older layout. */
typealias LinkItemLoginBinding = ArgFragmentLinkItemLoginBinding

/** The country list screen's binding, under the name of its older layout. */
typealias CountryListBinding = ArgFragmentCountryListBinding
