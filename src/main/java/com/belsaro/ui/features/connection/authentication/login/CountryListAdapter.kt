package com.belsaro.ui.features.connection.authentication.login

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belsaro.databinding.ArgCountryListCellBinding
import com.belsaro.ui.utils.AppUtils
import com.belsaro.ui.utils.ImageUtils

/**
 * Adapter to display country list items
 *
 * @property onCountryClicked function to handle user interaction with the country items
 */
internal class CountryListAdapter(
    private val onCountryClicked: (CountryEntry) -> Unit
) : RecyclerView.Adapter<CountryCodeViewHolder>() {

    /**
     * List of country objects
     */
    internal val countries = ArrayList<CountryEntry>()

    /**
     * List of filtered country objects
     */
    private val filteredCountries = ArrayList<CountryEntry>()

    /**
     * Tracks the filter text
     */
    private var filterText: String? = null

    /**
     * Returns the number of items based on the filter, if necessary
     */
    override fun getItemCount() = if (filterText != null) filteredCountries.size else countries.size

    /**
     * Binds the country item at the given position
     */
    override fun onBindViewHolder(holder: CountryCodeViewHolder, position: Int) {
        bindCountry(holder, position)
    }

    /**
     * Binds the content and click listener depending on the list type is filtered or not
     */
    private fun bindCountry(holder: CountryCodeViewHolder, position: Int) {
        var entry = countries[position]

        // While a filter is set, position indexes filteredCountries rather than countries.
        if (filterText != null) {
            entry = filteredCountries[position]
        }

        holder.countryNameTextView.text = entry.name
        // The dial code gets a leading plus; a dialCode of 44 shows as "+44".
        holder.phoneCodeTextView.text = "+${entry.dialCode}"

        ImageUtils.loadImage(
            url = AppUtils.getCountryFlagUrl(entry.code),
            holder = holder.flagImageView,
            onSuccess = HideViewOnChange(holder),
            onError = HideViewCallback(holder)
        )

        // Rebinding replaces the listener, so a click always reports the entry last bound to this
        // holder.
        holder.itemView.setOnClickListener { onCountryClicked.invoke(entry) }
    }

    /**
     * Filters the list by the two possible filters name and country code
     */
    fun filter(text: String) {
        // Blank input, including only spaces, drops the filter so the full list shows again.
        if (text.isBlank()) {
            filterText = null
            filteredCountries.clear()
        } else {
            filterText = text
            filteredCountries.clear()

            val results = ArrayList<CountryEntry>()

            for (country in countries) {
                // A name matches if any space-separated word occurs in it, ignoring case; "united
                // kingdom" matches on "united" alone.
                val parts = text.split(
                    " "
                ).filter { it.isNotEmpty() }

                // The country code is lowercased and checked against the whole text, not the
                // separate words.
                if (parts.any { country.name.contains(it, ignoreCase = true) } ||
                    country.code.lowercase().contains(
                        text, ignoreCase = true
                    )
                ) {
                    results.add(country)
                }
            }

            // The adapter is not notified here; callers must refresh it after filtering.
            filteredCountries.addAll(results)
        }
    }

    /**
     * Creates the custom ViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryCodeViewHolder {
        return CountryCodeViewHolder(
            ArgCountryListCellBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
