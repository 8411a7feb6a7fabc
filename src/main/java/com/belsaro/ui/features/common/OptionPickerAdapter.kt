/*
 * Shows OptionPickerItem rows with a title, an optional subtitle and a Glide-loaded image, and
 * passes tapped items to the handler. items holds the full list, and filterItems fills
 * filteredItems. A non-null searchQuery switches the count and binding over to the filtered list.
 * Images load through the hideImageViewProgress extension, which hands TransformingImageViewTarget
 * two spinner-hiding callbacks and the adapter's enabled flag.
 */
package com.belsaro.ui.features.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.belsaro.databinding.IconProgressBinding
import com.belsaro.ui.model.OptionPickerItem
import com.belsaro.ui.utils.TransformingImageViewTarget
import com.bumptech.glide.Glide

internal class OptionPickerAdapter(
    val enabled: Boolean,
    private val onItemClicked: OptionPickerResultHandler
) : RecyclerView.Adapter<OptionPickerViewHolder>() {

    /**
     * Callers fill this list directly. It is both the source for filtering and the displayed list
     * while no query is set.
     */
    val items = mutableListOf<OptionPickerItem>()
    private var searchQuery: String? = null
    private val filteredItems = mutableListOf<OptionPickerItem>()

    /**
     * searchQuery acts as the mode switch, so a query with zero matches shows zero rows rather
     * than the full list.
     */
    override fun getItemCount(): Int = searchQuery?.let { filteredItems.size } ?: items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionPickerViewHolder {
        val binding =
            IconProgressBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

        return OptionPickerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OptionPickerViewHolder, position: Int) {
        // While a query is active, the filtered list's item at this position replaces it.
        var item = items[position]
        searchQuery?.let {
            item = filteredItems[position]
        }

        holder.titleLabel.text = item.title
        if (item.subtitle?.isNotBlank() == true) {
            holder.subtitleLabel.text = item.subtitle
            holder.subtitleLabel.visibility = View.VISIBLE
        } else {
            holder.subtitleLabel.visibility = View.GONE
        }

        // A blank image URL loads nothing and hides the image views like a null URL
        val imageUrl = item.imageUrl
        if (!imageUrl.isNullOrBlank()) {
            imageUrl.takeIf { it.isNotBlank() }?.let { url ->
                val imageView = holder.imageView
                hideImageViewProgress(holder, imageView, url)
            }
        } else {
            // A null or blank URL hides both the spinner and the image.
            holder.progressBar.visibility = View.GONE
            holder.imageView.visibility = View.GONE
        }

        // The listener captures the item bound here, so a recycled holder reports its current
        // item.
        holder.itemView.setOnClickListener {
            onItemClicked(item)
        }
    }

    /**
     * A blank query leaves filter mode and empties filteredItems.
     */
    fun filterItems(query: String) {
        if (query.isBlank()) {
            searchQuery = null
            filteredItems.clear()
        } else {
            searchQuery = query
            // Example: the query "gold bank" keeps items whose title contains "gold" or "bank" in
            // any case. A subtitle match, however, needs the whole phrase "gold bank",
            // case-insensitively.
            val itemFilter =
                items.filter { item ->
                    query.split(" ").filter { it.isNotEmpty() }.any { item.title.contains(it, ignoreCase = true) } ||
                        item.subtitle?.lowercase()?.contains(query.lowercase()) ?: false
                }

            filteredItems.clear()
            filteredItems.addAll(itemFilter)
        }
    }
}

/**
 * Both callbacks hide the same spinner, and enabled comes from the receiving adapter.
 */
internal fun OptionPickerAdapter.hideImageViewProgress(
    holder: OptionPickerViewHolder,
    imageView: AppCompatImageView,
    url: String
) {
    Glide.with(imageView.context)
        .asBitmap()
        .load(url)
        .into(
            TransformingImageViewTarget(
                imageView,
                HideItemProgress(holder),
                HideItemProgressBar(holder),
                enabled
            )
        )
}
