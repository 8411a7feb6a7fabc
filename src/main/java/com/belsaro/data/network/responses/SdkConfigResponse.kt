/*
 * Maps the SDK configuration JSON onto Kotlin types through Gson, with each nested data class
 * standing for one JSON object and each @SerializedName tying a property to its JSON key. Some
 * property names differ from their keys, such as "forms" feeding failedLoginFlow and
 * "grouping_template" feeding payrollProvidersGroupingTemplateId, so renaming a property is safe
 * but editing an annotation changes what is read. Gson's default reflective adapter fills fields
 * without enforcing Kotlin nullability, so a non-null property can still be null when its key is
 * missing. The only logic here is ScannerlessFlow's derived flag and ConsentResponse's conversion
 * to the UI Consent model, plus its hand-written equality.
 */
package com.belsaro.data.network.responses

import com.belsaro.ui.model.Consent
import com.google.gson.annotations.SerializedName

/**
 * Top-level response with three keys: key, body and internal. key is internal, so only this module
 * reads it. body is typed non-null, but Gson does not check that. internal is nullable, so callers
 * must handle a response that has no internal section.
 */
data class SdkConfigResponse(
    @SerializedName("key") internal val key: String,
    @SerializedName("body") val body: Config,
    @SerializedName("internal") val internal: Config.Internal?
) {

    /**
     * Client-facing options, almost all nullable so that any key can be left out of the JSON. The
     * exceptions are the primitive Booleans introInfoVisible, introInfo2Visible,
     * searchPopularLinkItemsVisible and useManualPopular, which read as false when their key is
     * absent. The list properties allow null elements as well as a null list, so readers must
     * filter both.
     */
    data class Config(
        @SerializedName("link_items_v2") val linkItems: List<String?>?,
        @SerializedName("exclude_link_items_v2") val excludeLinkItems: List<String?>?,
        @SerializedName("company_name") val companyName: String?,
        @SerializedName("show_categories") val showCategories: Boolean?,
        @SerializedName("include_kinds") val includeKinds: List<String?>?,
        @SerializedName("include_mapping_status") val includeMappingStatus: List<String?>?,
        @SerializedName("cant_find_link_item_title") val cantFindLinkItemTitle: String?,
        @SerializedName("pay_distribution_items_only") val payDistributionItemsOnly: Boolean?,
        @SerializedName("show_back_to_search_button") val showBackToSearchButton: Boolean?,
        @SerializedName("back_to_search_button_title") val backToSearchButtonTitle: String?,
        @SerializedName("exit_button_title_v2") val exitButtonTitleV2: String?,
        @SerializedName("no_link_item_flow") val noLinkItemFlow: NoLinkItemFlow?,
        @SerializedName("doc_upload_button_title") val docUploadButtonTitle: String?,
        @SerializedName("doc_upload_button_subtitle") val docUploadButtonSubtitle: String?,
        @SerializedName("forms") val failedLoginFlow: FailedLoginFlow?,
        @SerializedName("show_cant_find_link_item_at_top") val showCantFindLinkItemAtTop: Boolean?,
        @SerializedName("deep_link_forms_flow") internal val deepLinkFormsFlow: DeepLinkFormsFlow?,
        @SerializedName("search_from_deep_link") internal val searchFromDeepLink: Boolean?,
        @SerializedName("square_logo_url") val squareLogoUrl: String?,
        @SerializedName("intro_visible_v2")
        val introVisible: Boolean?,
        @SerializedName("scannerless_flow") val scannerlessFlow: ScannerlessFlow?,
        @SerializedName("intro_title_v2") val introTitle: String?,
        @SerializedName("intro_info_visible") val introInfoVisible: Boolean,
        @SerializedName("intro_info") val introInfo: String?,
        @SerializedName("intro_info2_visible") val introInfo2Visible: Boolean,
        @SerializedName("intro_info2") val introInfo2: String?,
        @SerializedName("intro_primary_button_title") val introPrimaryButtonTitle: String?,
        @SerializedName("intro_secondary_button_flow") val introSecondaryButtonFlow: SecondaryButtonFlow?,
        @SerializedName("payroll_provider_selection_title") val payrollProviderSelectionTitle: String?,
        @SerializedName("other_payroll_provider_title") internal val otherPayrollProviderTitle: String?,
        @SerializedName("search_popular_link_items_v2") val searchPopularLinkItems: List<String?>?,
        @SerializedName("search_input_placeholder") internal val searchInputPlaceholder: String?,
        @SerializedName("include_suggestion_kinds") internal val includeSuggestionKinds: List<String?>?,
        @SerializedName("search_popular_link_items_visible_v2") val searchPopularLinkItemsVisible: Boolean,
        @SerializedName("use_manual_popular") val useManualPopular: Boolean,
        @SerializedName("employment_history_flow") internal val employmentHistoryFlow: EmploymentHistoryFlow?,
    ) {

        // Same shape as NoLinkItemFlow but a separate type for the deep_link_forms_flow key.
        // behaviour stays a raw string, and templateId is read from the "template" key.
        data class DeepLinkFormsFlow(
            @SerializedName("enabled") val enabled: Boolean,
            @SerializedName("template") val templateId: String,
            @SerializedName("behaviour") val behaviour: String?
        )

        // Both fields are optional. This object is read from the "forms" key of the body, which is
        // a different object from Internal.forms.
        data class FailedLoginFlow(
            @SerializedName("failed_login_form_template") val failedLoginFormTemplate: String?,
            @SerializedName("failed_login_form_enabled") val failedLoginFormEnabled: Boolean?
        )

        // Read from no_link_item_flow. enabled and templateId are declared non-null, so a partial
        // JSON object can still leave templateId null at runtime.
        data class NoLinkItemFlow(
            @SerializedName("enabled") val enabled: Boolean,
            @SerializedName("template") val templateId: String,
            @SerializedName("behaviour") val behaviour: String?
        )

        // behaviour is private, so code outside this class can only see it through
        // isScannerlessDocUploadForm.
        data class ScannerlessFlow(
            @SerializedName("enabled") val enabled: Boolean,
            @SerializedName("template") val template: String,
            @SerializedName("behaviour") private val behaviour: String?
        ) {
            /**
             * Exact, case-sensitive comparison against one literal. A null behaviour or any other
             * value, including a different letter case, gives false.
             */
            val isScannerlessDocUploadForm: Boolean
                get() = behaviour == "scannerless_doc_upload_form"
        }

        // Holds the text and template for the intro's secondary button. title and subtitle are
        // non-null Strings, unlike most text in Config.
        data class SecondaryButtonFlow(
            @SerializedName("enabled") val enabled: Boolean,
            @SerializedName("title") val title: String,
            @SerializedName("subtitle") val subtitle: String,
            @SerializedName("template") val templateId: String,
            @SerializedName("behaviour") val behaviour: String?
        )

        // Settings for the employment-history flow. minEmploymentLength is a bare Int with no unit
        // in the key, and the matching label string is supplied beside it for display.
        data class EmploymentHistoryFlow(
            @SerializedName("enabled") val enabled: Boolean,
            @SerializedName("min_employment_length") val minEmploymentLength: Int,
            @SerializedName("min_employment_length_label") val minEmploymentLengthLabel: String,
            @SerializedName("intro_title") val introTitle: String,
            @SerializedName("intro_subtitle") val introSubtitle: String,
            @SerializedName("intro_primary_button_title") val introPrimaryButtonTitle: String,
        )

        // Holds the body's nested "internal" key; the top-level internal property shares this
        // type. Every section is optional. In the errors map, values may be null even when their
        // key is present, so a lookup has to handle both a missing key and a null value.
        data class Internal(
            @SerializedName("forms") val forms: Forms?,
            @SerializedName("screens") val screens: Screens?,
            @SerializedName("errors") val errors: Map<String, ErrorMapping?>?,
            @SerializedName("consent") val consent: ConsentResponse?,
            @SerializedName("connectivity") val connectivity: Connectivity?,
            @SerializedName("grouping_template") val payrollProvidersGroupingTemplateId: String?
        ) {

            /**
             * A plain class rather than a data class, so its equals, hashCode and toString are
             * written out below. These cover the same fifteen properties in constructor order, and
             * any new property must be added to all three to keep them consistent.
             */
            class ConsentResponse(
                @SerializedName("auth") val auth: String?,
                @SerializedName("about") val about: About?,
                @SerializedName("reauth") val reauth: String?,
                @SerializedName("terms_url") val termsUrl: String?,
                @SerializedName("doc_upload") val docUpload: String?,
                @SerializedName("terms_label") val termsLabel: String?,
                @SerializedName("privacy_notice_url") val privacyNoticeUrl: String?,
                @SerializedName("privacy_notice_label") val privacyNoticeLabel: String?,
                @SerializedName("disclaimers_url") val disclaimersUrl: String?,
                @SerializedName("disclaimers_label") val disclaimersLabel: String?,
                @SerializedName("logo_disclaimer_url") val logoDisclaimerUrl: String?,
                @SerializedName("logo_disclaimer_label") val logoDisclaimerLabel: String?,
                @SerializedName("questionnaire") val questionnaire: String?,
                @SerializedName("password_reset") val passwordReset: String?,
                @SerializedName("user_recovery") val userRecovery: String?,
            ) {

                // Missing texts become empty strings in the UI model.
                fun toUiModel(): Consent {
                    // about is passed through as-is and may be null, while every text field goes
                    // through orEmpty. For example, auth = null and termsUrl = "x" give
                    // Consent(auth = "", termsUrl = "x", …).
                    return Consent(
                        about = about,
                        auth = auth.orEmpty(),
                        reauth = reauth.orEmpty(),
                        docUpload = docUpload.orEmpty(),
                        questionnaire = questionnaire.orEmpty(),
                        passwordReset = passwordReset.orEmpty(),
                        userRecovery = userRecovery.orEmpty(),
                        termsUrl = termsUrl.orEmpty(),
                        termsLabel = termsLabel.orEmpty(),
                        privacyNoticeUrl = privacyNoticeUrl.orEmpty(),
                        privacyNoticeLabel = privacyNoticeLabel.orEmpty(),
                        disclaimersUrl = disclaimersUrl.orEmpty(),
                        disclaimersLabel = disclaimersLabel.orEmpty(),
                        logoDisclaimerUrl = logoDisclaimerUrl.orEmpty(),
                        logoDisclaimerLabel = logoDisclaimerLabel.orEmpty(),
                    )
                }

                /**
                 * Concatenation turns null properties into the text "null". The output follows
                 * constructor order, not the argument order used in toUiModel.
                 */
                override fun toString(): String {
                    return "ConsentResponse(auth=" + auth + ", about=" + about + ", reauth=" + reauth + ", termsUrl=" + termsUrl + ", docUpload=" + docUpload + ", termsLabel=" + termsLabel + ", privacyNoticeUrl=" + privacyNoticeUrl + ", privacyNoticeLabel=" + privacyNoticeLabel + ", disclaimersUrl=" + disclaimersUrl + ", disclaimersLabel=" + disclaimersLabel + ", logoDisclaimerUrl=" + logoDisclaimerUrl + ", logoDisclaimerLabel=" + logoDisclaimerLabel + ", questionnaire=" + questionnaire + ", passwordReset=" + passwordReset + ", userRecovery=" + userRecovery + ")"
                }

                /**
                 * Uses the usual 31-multiplier fold over the properties in constructor order. The
                 * Kotlin hashCode on a nullable value returns 0 for null, so a fully null instance
                 * hashes to 0: 0*31+0 stays 0 at every step. Int overflow simply wraps.
                 */
                override fun hashCode(): Int {
                    var hash = auth.hashCode()
                    hash = hash * 31 + about.hashCode()
                    hash = hash * 31 + reauth.hashCode()
                    hash = hash * 31 + termsUrl.hashCode()
                    hash = hash * 31 + docUpload.hashCode()
                    hash = hash * 31 + termsLabel.hashCode()
                    hash = hash * 31 + privacyNoticeUrl.hashCode()
                    hash = hash * 31 + privacyNoticeLabel.hashCode()
                    hash = hash * 31 + disclaimersUrl.hashCode()
                    hash = hash * 31 + disclaimersLabel.hashCode()
                    hash = hash * 31 + logoDisclaimerUrl.hashCode()
                    hash = hash * 31 + logoDisclaimerLabel.hashCode()
                    hash = hash * 31 + questionnaire.hashCode()
                    hash = hash * 31 + passwordReset.hashCode()
                    hash = hash * 31 + userRecovery.hashCode()
                    return hash
                }

                /**
                 * Checks identity, then type, then each property with ==, which is null-safe.
                 * About is a data class, so it compares by content. Because the same fifteen
                 * properties feed hashCode, equal instances always hash alike.
                 */
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is ConsentResponse) return false

                    if (auth != other.auth) return false
                    if (about != other.about) return false
                    if (reauth != other.reauth) return false
                    if (termsUrl != other.termsUrl) return false
                    if (docUpload != other.docUpload) return false
                    if (termsLabel != other.termsLabel) return false
                    if (privacyNoticeUrl != other.privacyNoticeUrl) return false
                    if (privacyNoticeLabel != other.privacyNoticeLabel) return false
                    if (disclaimersUrl != other.disclaimersUrl) return false
                    if (disclaimersLabel != other.disclaimersLabel) return false
                    if (logoDisclaimerUrl != other.logoDisclaimerUrl) return false
                    if (logoDisclaimerLabel != other.logoDisclaimerLabel) return false
                    if (questionnaire != other.questionnaire) return false
                    if (passwordReset != other.passwordReset) return false
                    if (userRecovery != other.userRecovery) return false

                    return true
                }

                /**
                 * The three paragraphs are optional, and toUiModel passes this object to Consent
                 * unchanged rather than defaulting its fields.
                 */
                data class About(
                    @SerializedName("paragraph1") val paragraph1: String?,
                    @SerializedName("paragraph2") val paragraph2: String?,
                    @SerializedName("paragraph3") val paragraph3: String?,
                )

            }

            /**
             * The key name gives the unit as milliseconds. A null value means the JSON did not
             * supply one.
             */
            data class Connectivity(
                @SerializedName("request_timeout_milliseconds") val requestTimeout: Int?
            )

            /**
             * Identifiers of link items, kept as raw strings; both are optional.
             */
            data class Forms(
                @SerializedName("form_link_item") val formLinkItemId: String?,
                @SerializedName("doc_upload_link_item") val docUploadLinkItemId: String?
            )

            /**
             * Per-screen tuning values; each screen's block may be absent independently of the
             * others.
             */
            data class Screens(
                @SerializedName("connecting") val connecting: Connecting?,
                @SerializedName("search") val search: Search?,
                @SerializedName("deposit_switch") val depositSwitch: DepositSwitch?,
                @SerializedName("employment_history") val employmentHistory: EmploymentHistory?,
            ) {


                /**
                 * The key name gives the unit as seconds. A null value means the key was omitted.
                 */
                data class DepositSwitch(
                    @SerializedName("timeout_seconds") val timeoutSeconds: Int?
                )

                /**
                 * The key name gives the unit as seconds, as for DepositSwitch.
                 */
                data class EmploymentHistory(
                    @SerializedName("timeout_seconds") val timeoutSeconds: Int?
                )

                /**
                 * timeout1 and timeout2 carry no unit in their keys. firstCircleLoadingSeconds is
                 * in seconds, while secondCircleLoadingCoefficient is a Float multiplier, not a
                 * duration.
                 */
                data class Connecting(
                    @SerializedName("timeout1") val timeout1: Int?,

                    @SerializedName("timeout2") val timeout2: Int?,

                    @SerializedName("first_circle_loading_seconds")
                    val firstCircleLoadingSeconds: Int?,

                    @SerializedName("second_circle_loading_coefficient")
                    val secondCircleLoadingCoefficient: Float?
                )

                /**
                 * A minimum count of typed characters tied to pinning the missing-employer item at
                 * the top; null when not configured.
                 */
                data class Search(
                    @SerializedName("pin_missing_employer_item_at_top_min_character_count")
                    val pinMissingEmployerItemAtTopMinCharacterCount: Int?
                )
            }
        }
    }
}
