/*
 * Holds the settings and host callbacks for a Link session: a user token, a sandbox flag, optional
 * flow, item, account and deposit settings, and nullable listeners. Hosts either build it in code
 * and set the mutable properties afterwards, or call fromJson to parse a JSON string. fromJson
 * fills only the keys that are present and always sets sandbox to true.
 */
package com.belsaro

import org.json.JSONArray
import org.json.JSONObject

/**
 * Only userToken and sandbox take part in the generated equals, hashCode and copy, so copy resets
 * every var below to its default.
 */
data class LinkConfig(
    val userToken: String,
    val sandbox: Boolean
    ) {

    /**
     * Use flowId instead
     */
    @Deprecated(message = "Use flowId instead")
    var customizationId: String? = null

    var flowId: String? = null

    var items: List<String>? = null

    var accountId: String? = null

    var ddsConfig: String? = null

    /**
     * Each listener stays null until the host sets it.
     */
    var onCantFindItemClicked: ((String) -> Unit)? = null
    var onAccountCreated: ((AccountData) -> Unit)? = null
    var onAccountConnected: ((AccountData) -> Unit)? = null
    var onAccountRemoved: ((AccountData) -> Unit)? = null
    var onAccountError: ((AccountData) -> Unit)? = null
    var onDDSSuccess: ((AccountData) -> Unit)? = null
    var onDDSError: ((AccountData) -> Unit)? = null
    var onFormSubmitted: ((FormData) -> Unit)? = null
    var onDocumentsSubmitted: ((FormData) -> Unit)? = null
    var onError: ((LinkError) -> Unit)? = null
    var onClose: (() -> Unit)? = null

    /**
     * provides an integrator with appropriate callback to get new access token
     */
    var onTokenExpired: (((String) -> Unit) -> Unit)? = null

    /**
     * This is never called since the manual verification button navigates to doc upload now
     */
    @Deprecated("This is never called since the manual verification button navigates to doc upload now")
    var onExitIntroClicked: (() -> Unit)? = null

    /** Notifies an integrator of Link UI events
     */
    var onUIEvent: ((UIEvent) -> Unit)? = null

    /** This property specifies the host for API requests.
     */
    var apiHost: String? = null

    var wrapperSdk: String? = null

    companion object {
        private const val keyApiHost = "apiHost"
        private const val keyUserToken = "userToken"
        private const val keyCustomizationId = "customizationId"
        private const val keyFlowId = "flowId"
        private const val keyItems = "items"
        private const val keyAccountId = "accountId"
        private const val keyDdsConfig = "ddsConfig"
        private const val keyOnCantFindItemClicked = "onCantFindItemClicked"

        /**
         * Parses raw as a JSON object. userToken and apiHost are required, so getString throws
         * JSONException when either is missing. Every other key is read only when has reports it.
         */
        fun fromJson(
            raw: String,
            onCantFindItemClickedIfSet: ((String) -> Unit)? = null
            ): LinkConfig {
            val dataJson = JSONObject(raw)
            val linkConfig = LinkConfig(
                userToken = dataJson.getString(keyUserToken),
                sandbox = true
            )
            linkConfig.apiHost = dataJson.getString(keyApiHost)
            if (dataJson.has(keyCustomizationId)) {
                linkConfig.customizationId = dataJson.getString(keyCustomizationId)
            }
            if (dataJson.has(keyFlowId)) {
                linkConfig.flowId = dataJson.getString(keyFlowId)
            }

            // optJSONArray returns null when the value is not an array, so such a value leaves
            // items null instead of failing.
            if (dataJson.has(keyItems)) {
                dataJson.optJSONArray(keyItems)?.let { array ->
                    linkConfig.items = parseJsonElementsFromArray(array)
                }
            }

            if (dataJson.has(keyAccountId)) {
                linkConfig.accountId = dataJson.getString(keyAccountId)
            }

            if (dataJson.has(keyDdsConfig)) {
                linkConfig.ddsConfig = dataJson.getString(keyDdsConfig)
            }

            // The JSON can only switch this listener on. The function itself comes from
            // onCantFindItemClickedIfSet, so with the flag true and no argument the listener stays
            // null.
            if (dataJson.has(keyOnCantFindItemClicked) && dataJson.getBoolean(keyOnCantFindItemClicked)) {
                linkConfig.onCantFindItemClicked = onCantFindItemClickedIfSet
            }

            return linkConfig
        }

        /**
         * Copies the elements in index order, so an empty array gives an empty list, not null.
         */
        private fun parseJsonElementsFromArray(arrayToParse: JSONArray): List<String> {
            val list = mutableListOf<String>()
            val length = arrayToParse.length()
            for (i in 0 until length) {
                list.add(arrayToParse.getString(i))
            }
            return list
        }
    }

    /**
     * linkKey is discarded, and the primary constructor runs with the other two values.
     */
    @Deprecated("The use of `linkKey` has been discontinued. `LinkConfig` can now be initialized without it.")
    constructor(
        @Suppress("UNUSED_PARAMETER") linkKey: String,
        userToken: String,
        sandbox: Boolean
    ) : this(userToken, sandbox)

}
