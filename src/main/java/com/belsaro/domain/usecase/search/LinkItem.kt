package com.belsaro.domain.usecase.search

import com.belsaro.data.network.responses.ListResponse.DataPartner

/**
 * A link item as the search use cases return it: what is shown of the item and, when the item
 * shows one, its hint.
 */
internal data class LinkItem(
    val data: Data,
    val hint: Hint?,
) {
    /** The link item [item], with the hint it shows in the search. */
    constructor(item: DataPartner) : this(
        Data(item.partnerId, item.name, item.logoUrl),
        item.hint?.takeIf { item.hintShownInSearch }?.let { Hint(it.logoUrl, it.keyLabel) },
    )

    /** The item's id, the name shown and its logo. */
    data class Data(
        val id: String,
        val displayName: String,
        val logoUrl: String?,
    )

    /** The hint shown with the item: its logo and text. */
    data class Hint(
        val imageUrl: String?,
        val text: String,
    )
}
