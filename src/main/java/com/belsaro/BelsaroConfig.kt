/*
 * Holds the settings for one link session: key, host and token, the result and "can't find"
 * callbacks, and many screen texts, flags and timings. The nested Builder collects values from
 * chained setter calls and, optionally, from a JSON string, then build() wraps the nullable ones
 * in a ConfigSource and passes it to the BelsaroConfig constructor. Each source-backed property
 * takes the ConfigSource value at construction and falls back to a fixed default when that value
 * is null. Most properties have internal setters, so code in the same module can change them after
 * construction, while companyName is worked out again on every read.
 */
package com.belsaro

import com.belsaro.data.network.responses.ErrorResponse
import com.belsaro.ui.model.ConsentModel
import org.json.JSONArray
import org.json.JSONObject

/**
 * Only these constructor values are stored directly; every other setting is read from source once,
 * while the properties below are initialised. userToken is a var, so it can be replaced after
 * construction.
 */
class BelsaroConfig(
    val linkKey: String,
    val apiHost: String,
    var userToken: String?,
    val payDistributionConfig: String?,
    val onBelsaroResultListener: Belsaro.BelsaroResultListener,
    val onCantFindLinkItemClicked: ((linkKey: String) -> Unit)?,
    val payDistributionUpdateFlow: Boolean,
    val source: ConfigSource,
) {

    /**
     * Initial customizationId whenever source.customizationId is null.
     */
    private val BASE_CUSTOMISATION_ID = "00000000"

    // Link items / customisation fields
    private var overriddenCompanyName: String? = null
    /**
     * Last choice in the companyName getter, so it only shows when neither an internal override
     * nor source.companyName is set.
     */
    var defaultCompanyName: String = ""
    /**
     * The getter has no backing field and checks three values in order: the internal override,
     * then source.companyName, then defaultCompanyName. For example, with no override and a null
     * source name, setting defaultCompanyName to "Acme" makes companyName read "Acme". The
     * internal setter only fills the override, and once it is set, later changes to
     * defaultCompanyName no longer show.
     */
    var companyName: String
        get() = overriddenCompanyName ?: source.companyName ?: defaultCompanyName
        internal set(value) {
            overriddenCompanyName = value
        }
    /**
     * Read from source only once, when the object is built; later changes come only through the
     * internal setter.
     */
    var customizationId = source.customizationId ?: BASE_CUSTOMISATION_ID
        internal set
    /**
     * This property and the intro and provider-selection texts below do not come from source. They
     * start at fixed values and change only through their internal setters.
     */
    var squareLogoUrl: String? = null
        internal set
    var introVisible: Boolean = true
        internal set
    var introTitle: String = ""
        internal set
    var introSubtitle: String = ""
        internal set
    var introPrimaryButtonTitle: String = ""
        internal set
    var introSecondaryButtonTitle: String = ""
        internal set
    var introSecondaryButtonVisible: Boolean = false
        internal set
    var payrollProviderSelectionTitle: String = ""
        internal set
    var otherPayrollProviderTitle: String = ""
        internal set
    // Consent configurable
    var consent: ConsentModel? = null

    /**
     * Source-backed flags follow one rule: a null in ConfigSource means "use the default". For
     * example, showCategories is true when source gives null, and false only when source gives
     * false.
     */
    var showCategories: Boolean = source.showCategories ?: true
        internal set
    var excludeCategories: Array<String> = source.excludeCategories ?: arrayOf()
        internal set
    var pdScreenTitle: String? = source.pdScreenTitle
        internal set
    var pdScreenSubtitle: String? = source.pdScreenSubtitle
        internal set
    /**
     * The declared type is nullable, but the initial value is never null, because a null source
     * title falls back to the fixed English text.
     */
    var cantFindLinkItemTitle: String? = source.cantFindLinkItemTitle ?: "Can't find your income source?"
        internal set
    var payDistributionItemsOnly: Boolean = source.payDistributionItemsOnly ?: false
        internal set
    var payDistributionAutoTrigger: Boolean = source.payDistributionAutoTrigger ?: false
        internal set
    @Deprecated("Deprecated due to updated DDS flow")
    val directDepositSwitchScreenTitle: String? = null
    @Deprecated("Deprecated due to updated DDS flow")
    val directDepositSwitchScreenSubtitle: String? = null
    @Deprecated("Deprecated due to updated DDS flow")
    val directDepositSwitchSuccessInfo: String? = null
    /**
     * Defaults to true, so the back-to-search button shows unless source explicitly gives false.
     */
    var showBackToSearchButton: Boolean = source.showBackToSearchButton ?: true
        internal set
    var backToSearchButtonTitle: String? = source.backToSearchButtonTitle
        internal set
    var showCantFindLinkItemAtTop: Boolean = source.showCantFindLinkItemAtTop ?: false
        internal set
    var exitButtonTitle: String? = source.exitButtonTitle
        internal set
    /**
     * The declared type is nullable, but the initial value is never null, because a null source
     * value becomes false.
     */
    var searchFromDeepLink: Boolean? = source.searchFromDeepLink ?: false
        internal set
    /**
     * The loading and timeout values below default to 2, 0.5f, 30 and 90 when source gives null.
     * Their types allow null later through the internal setters.
     */
    var firstCircleLoadingSeconds: Int? = source.firstCircleLoadingSeconds ?: 2
        internal set
    var secondCircleLoadingCoefficient: Float? = source.secondCircleLoadingCoefficient ?: 0.5f
        internal set
    var timeout1: Int? = source.timeout1 ?: 30
        internal set
    var timeout2: Int? = source.timeout2 ?: 90
        internal set
    /**
     * An empty map when source gives none, so lookups by error key never fail on a null map.
     */
    var errorMap: Map<String, ErrorResponse> = source.errorMap ?: mapOf()
        internal set
    /**
     * An empty array when source gives null, which includes the case where Builder.linkItems
     * received an empty array.
     */
    var linkItems: Array<String> = source.linkItems ?: arrayOf()
        internal set
    var excludeLinkItems: Array<String> = source.excludeLinkItems ?: arrayOf()
        internal set
    /**
     * These search settings do not come from source. They keep these fixed values unless module
     * code sets them.
     */
    var searchPopularLinkItems: Array<String> = arrayOf()
        internal set
    var searchPopularLinkItemsVisible: Boolean = false
        internal set
    var introSubtitleVisible: Boolean = true
        internal set
    var searchInputPlaceholder: String? = ""
        internal set
    var useSearchV2Api: Boolean = false
        internal set
    /**
     * When built through Builder, source.isReactNative is never null, because the Builder keeps
     * that flag as a non-null Boolean. So the false fallback applies only to a ConfigSource that
     * holds null.
     */
    var isReactNative = source.isReactNative ?: false
        internal set

    /**
     * A null field means "not set" and is passed through as null. Every setter returns the same
     * Builder for chaining. build() applies the JSON configuration after all setter calls, so a
     * key present in the JSON overrides the matching setter value.
     */
    class Builder {
        /**
         * build() parses this only when it is not empty.
         */
        private var jsonConfiguration: String = ""
        private var isReactNative: Boolean = false
        private var linkKey: String = ""
        private var apiHost: String? = null
        private var userToken: String? = null
        private var linkItems: Array<String>? = null
        private var excludeLinkItems: Array<String>? = null
        private var payDistributionConfig: String? = null
        private var payDistributionItemsOnly: Boolean? = null
        private var payDistributionAutoTrigger: Boolean? = null
        private var companyName: String? = null
        private var exitButtonTitle: String? = null
        private var backToSearchButtonTitle: String? = null
        private var pdScreenTitle: String? = null
        private var pdScreenSubtitle: String? = null
        private var showCategories: Boolean? = null
        private var excludeCategories: Array<String>? = null
        private var cantFindLinkItemTitle: String? = null
        private var onCantFindLinkItemClicked: ((linkKey: String) -> Unit)? = null
        private var showBackToSearchButton: Boolean? = null
        private var customizationId: String? = null
        /**
         * build() reads this, so setCallbackListener must be called first. Otherwise Kotlin throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var onBelsaroResultListener: Belsaro.BelsaroResultListener
        /**
         * Unlike most fields here it is non-null with a default of true, so it goes straight into
         * the constructor and not into ConfigSource.
         */
        private var payDistributionUpdateFlow: Boolean = true
        private var showCantFindLinkItemAtTop: Boolean? = null
        private var searchFromDeepLink: Boolean? = null
        private var firstCircleLoadingSeconds: Int? = null
        private var secondCircleLoadingCoefficient: Float? = null
        private var timeout1: Int? = null
        private var timeout2: Int? = null
        private var errorMap: Map<String, ErrorResponse>? = null
        /**
         * Held aside until the JSON turns it on through the on_cant_find_link_item_clicked key.
         */
        private var onCantFindLinkItemClickedIfSet: ((String) -> Unit)? = null

        /**
         * Only keys that are present are applied; absent keys leave the setter values as they
         * were. The JSONObject constructor throws JSONException on malformed text, and getString
         * and getBoolean throw when a key holds the wrong type, so build() fails in those cases.
         * The screen titles, timeouts and error map are not read from JSON.
         */
        private fun configureFromJsonString() {
            val json = JSONObject(jsonConfiguration)
            if (json.has("link_key")) this.linkKey = json.getString("link_key")
            if (json.has("api_host")) this.apiHost = json.getString("api_host")
            if (json.has("customization_id")) this.customizationId = json.getString("customization_id")
            if (json.has("company_name")) this.companyName = json.getString("company_name")
            if (json.has("exit_button_title")) this.exitButtonTitle = json.getString("exit_button_title")
            if (json.has("back_to_search_button_title")) this.backToSearchButtonTitle = json.getString("back_to_search_button_title")
            if (json.has("show_back_to_search_button")) this.showBackToSearchButton = json.getBoolean("show_back_to_search_button")
            if (json.has("show_categories")) this.showCategories = json.getBoolean("show_categories")
            // optJSONArray gives null when the value is not an array. In that case a present key
            // clears any value set earlier, and BelsaroConfig then falls back to an empty array.
            if (json.has("exclude_categories")) this.excludeCategories = json.optJSONArray("exclude_categories")?.let {
                parseJsonElementsFromArray(it)
            }
            if (json.has("link_items")) this.linkItems = json.optJSONArray("link_items")?.let {
                parseJsonElementsFromArray(it)
            }
            if (json.has("exclude_link_items")) this.excludeLinkItems = json.optJSONArray("exclude_link_items")?.let {
                parseJsonElementsFromArray(it)
            }
            if (json.has("pay_distribution_update_flow")) this.payDistributionUpdateFlow = json.getBoolean("pay_distribution_update_flow")
            if (json.has("pay_distribution_items_only")) this.payDistributionItemsOnly = json.getBoolean("pay_distribution_items_only")
            if (json.has("pay_distribution_auto_trigger")) this.payDistributionAutoTrigger = json.getBoolean("pay_distribution_auto_trigger")
            if (json.has("pay_distribution_config")) this.payDistributionConfig = json.getString("pay_distribution_config")
            // Acts only when the key is present and true. Then the callback given to
            // internalJsonConfiguration replaces any value from onCantFindLinkItemClicked, even if
            // that callback is null. A false or absent key keeps the setter value.
            if (json.has("on_cant_find_link_item_clicked") && json.getBoolean("on_cant_find_link_item_clicked")) this.onCantFindLinkItemClicked = this.onCantFindLinkItemClickedIfSet
            if (json.has("cant_find_link_item_title")) this.cantFindLinkItemTitle = json.getString("cant_find_link_item_title")
            if (json.has("show_cant_find_link_item_at_top")) this.showCantFindLinkItemAtTop = json.getBoolean("show_cant_find_link_item_at_top")
            // Overrides the token passed to loginWith.
            if (json.has("user_token")) this.userToken = json.getString("user_token")
        }

        /**
         * Copies each element in order, so an empty JSON array gives an empty Kotlin array.
         */
        private fun parseJsonElementsFromArray(arrayToParse: JSONArray): Array<String> {
            val parsedArray = mutableListOf<String>()

            for (i in 0 until arrayToParse.length()) {
                parsedArray.add(arrayToParse.getString(i))
            }

            return parsedArray.toTypedArray()
        }

        //Create Link key builder
        fun loginWith(linkKey: String, apiHost: String? = null, userToken: String? = null): Builder {
            // All three values are overwritten, so omitted arguments reset apiHost and userToken
            // to null. A null apiHost makes build() use its fixed default host.
            this.linkKey = linkKey
            this.apiHost = apiHost
            this.userToken = userToken
            return this
        }

        //Create internal json configuration
        fun internalJsonConfiguration(
            jsonConfiguration: String,
            onCantFindLinkItemClickedIfSet: ((linkKey: String) -> Unit)? = null
        ): Builder {
            // Nothing is parsed here. Parsing waits until build(), so this call can come before or
            // after the other setters and the JSON values still win.
            this.jsonConfiguration = jsonConfiguration
            this.onCantFindLinkItemClickedIfSet = onCantFindLinkItemClickedIfSet
            return this
        }

        /**
         * Stored as a non-null Boolean and always passed to ConfigSource as a concrete value.
         */
        fun internalIsReactNative(value: Boolean): Builder {
            this.isReactNative = value
            return this
        }

        //OPTIONAL BUILDERS (IF NOT SPECIFIED WILL GO DEFAULT KEY CONFIG)
        fun linkItems(linkItems: Array<String>?): Builder {
            // An empty array is stored as null, so BelsaroConfig ends up with an empty linkItems
            // array rather than the caller's instance.
            this.linkItems = if (linkItems?.isNotEmpty() == true) linkItems else null
            return this
        }

        /**
         * The caller's array is stored as it is, and an empty array stays empty instead of
         * becoming null as in linkItems.
         */
        fun excludeLinkItems(value: Array<String>): Builder {
            this.excludeLinkItems = value
            return this
        }

        /**
         * A null argument clears any earlier value. The JSON key pay_distribution_config can still
         * set it again in build().
         */
        fun payDistributionConfig(payDistributionConfig: String?): Builder {
            this.payDistributionConfig = payDistributionConfig
            return this
        }

        fun payDistributionItemsOnly(payDistributionItemsOnly: Boolean?): Builder {
            // A null argument is stored as false, not null, so the BelsaroConfig default never
            // applies after this call.
            this.payDistributionItemsOnly = payDistributionItemsOnly ?: false
            return this
        }

        fun payDistributionAutoTrigger(value: Boolean): Builder {
            this.payDistributionAutoTrigger = value
            return this
        }

        @Deprecated("Deprecated due to updated DDS flow")
        fun directDepositSwitchScreenTitle(value: String): Builder {
            return this
        }

        @Deprecated("Deprecated due to updated DDS flow")
        fun directDepositSwitchScreenSubtitle(value: String): Builder {
            return this
        }

        @Deprecated("Deprecated due to updated DDS flow")
        fun directDepositSwitchSuccessInfo(value: String): Builder {
            return this
        }

        /**
         * Becomes source.companyName, which the BelsaroConfig companyName getter ranks below an
         * internal override.
         */
        fun companyName(companyName: String): Builder {
            this.companyName = companyName
            return this
        }

        fun exitButtonTitle(exitButtonTitle: String): Builder {
            this.exitButtonTitle = exitButtonTitle
            return this
        }

        fun backToSearchButtonTitle(backToSearchButtonTitle: String): Builder {
            this.backToSearchButtonTitle = backToSearchButtonTitle
            return this
        }

        fun cantFindLinkItemTitle(value: String): Builder {
            this.cantFindLinkItemTitle = value
            return this
        }

        /**
         * The only way to set pdScreenTitle, because configureFromJsonString reads no matching
         * key. The same holds for the subtitle setter below.
         */
        fun payDistributionReviewScreenTitle(value: String): Builder {
            this.pdScreenTitle = value
            return this
        }

        fun payDistributionReviewScreenSubtitle(value: String): Builder {
            this.pdScreenSubtitle = value
            return this
        }

        /**
         * Can still be overridden by the JSON show_categories key when build() runs.
         */
        fun showCategories(value: Boolean): Builder {
            this.showCategories = value
            return this
        }

        fun showCantFindLinkItemAtTop(value: Boolean): Builder {
            this.showCantFindLinkItemAtTop = value
            return this
        }

        fun excludeCategories(value: Array<String>): Builder {
            this.excludeCategories = value
            return this
        }

        fun payDistributionUpdateFlow(value: Boolean): Builder {
            this.payDistributionUpdateFlow = value
            return this
        }

        /**
         * Passing null clears the callback, but a true on_cant_find_link_item_clicked in the JSON
         * replaces it in build().
         */
        fun onCantFindLinkItemClicked(value: ((linkKey: String) -> Unit)?): Builder {
            this.onCantFindLinkItemClicked = value
            return this
        }

        fun showBackToSearchButton(value: Boolean): Builder {
            this.showBackToSearchButton = value
            return this
        }

        /**
         * If neither this nor the JSON customization_id key sets a value, BelsaroConfig uses
         * BASE_CUSTOMISATION_ID.
         */
        fun customizationId(value: String): Builder {
            this.customizationId = value
            return this
        }

        /**
         * Required before build(), because the listener field is lateinit.
         */
        fun setCallbackListener(onBelsaroResultListener: Belsaro.BelsaroResultListener): Builder {
            this.onBelsaroResultListener = onBelsaroResultListener
            return this
        }


        // Create the config
        fun build(): BelsaroConfig {
            // The JSON is parsed again on every build() call and writes into the Builder's own
            // fields. So a setter called between two builds is overridden again by any matching
            // JSON key.
            if (jsonConfiguration.isNotEmpty()) {
                configureFromJsonString()
            }

            // When apiHost is null, the fixed default host is used. Every other nullable value is
            // passed through to ConfigSource, where BelsaroConfig applies its own defaults.
            return BelsaroConfig(
                linkKey = this.linkKey,
                apiHost = this.apiHost ?: "https://api.service.example/v1/",
                userToken = this.userToken,
                payDistributionConfig = this.payDistributionConfig,
                onBelsaroResultListener = this.onBelsaroResultListener,
                onCantFindLinkItemClicked = this.onCantFindLinkItemClicked,
                payDistributionUpdateFlow = this.payDistributionUpdateFlow,
                source = ConfigSource(
                    linkItems = this.linkItems,
                    excludeLinkItems = this.excludeLinkItems,
                    companyName = this.companyName,
                    showCategories = this.showCategories,
                    excludeCategories = this.excludeCategories,
                    cantFindLinkItemTitle = this.cantFindLinkItemTitle,
                    payDistributionItemsOnly = this.payDistributionItemsOnly,
                    payDistributionAutoTrigger = this.payDistributionAutoTrigger,
                    showBackToSearchButton = this.showBackToSearchButton,
                    showCantFindLinkItemAtTop = this.showCantFindLinkItemAtTop,
                    backToSearchButtonTitle = this.backToSearchButtonTitle,
                    exitButtonTitle = this.exitButtonTitle,
                    pdScreenTitle = this.pdScreenTitle,
                    pdScreenSubtitle = this.pdScreenSubtitle,
                    searchFromDeepLink = this.searchFromDeepLink,
                    firstCircleLoadingSeconds = this.firstCircleLoadingSeconds,
                    secondCircleLoadingCoefficient = this.secondCircleLoadingCoefficient,
                    timeout1 = this.timeout1,
                    timeout2 = this.timeout2,
                    errorMap = this.errorMap,
                    customizationId = this.customizationId,
                    isReactNative = this.isReactNative
                )
            )
        }
    }


}
