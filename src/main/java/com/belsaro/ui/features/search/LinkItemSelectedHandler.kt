/*
 * Maps a selected data partner to a link item through the fragment's mapper and passes it to
 * `onLinkItemSelected` with the constant 4.
 */
package com.belsaro.ui.features.search

import com.belsaro.data.network.responses.ListResponse.DataPartner

internal class LinkItemSelectedHandler(val fragment: SearchFragment) : (DataPartner) -> Unit {
    override fun invoke(dataPartner: DataPartner) {
        val linkItem = fragment.linkItemMapper().map(dataPartner)
        fragment.onLinkItemSelected(linkItem, 4)
    }
}
