/*
 * Maps a JSON question and its options onto Kotlin objects by Gson's SerializedName keys; each
 * Option names a behavior and may carry an item and an Info block with an optional external link
 * and its button title.
 */
package com.belsaro.data.network.responses

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LinkItemCustomBehaviorSetting(

    @SerializedName("question")
    val question: String,

    @SerializedName("options")
    val options: List<Option>
) : Serializable {

    /**
     * Option and Info also implement Serializable, since Java serialization of the outer object
     * fails at any non-serializable field it reaches.
     */
    data class Option(

        @SerializedName("logo_url")
        val logoUrl: String?,

        @SerializedName("title")
        val title: String,

        @SerializedName("behavior")
        val behavior: String,

        @SerializedName("item")
        val item: String?,

        @SerializedName("info")
        val info: Info?
    ) : Serializable

    data class Info(

        @SerializedName("logo_url")
        val logoUrl: String?,

        @SerializedName("title")
        val title: String,

        @SerializedName("subtitle")
        val subtitle: String,

        @SerializedName("external_url")
        val externalUrl: String?,

        @SerializedName("external_url_cta_title")
        val externalUrlCtaTitle: String?
    ) : Serializable
}
