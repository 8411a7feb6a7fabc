/*
 * Models a JSON list response read with Gson. ListResponse wraps a nullable list of DataPartner
 * records, and each DataPartner nests its login schemas, form fields, select items, feature
 * timings and hints as further value classes. Gson fills each property from the snake_case key in
 * its @SerializedName annotation, and every class is java.io.Serializable, so a whole partner tree
 * can be serialized at once. Each class overrides toString, equals and hashCode by hand over all
 * of its constructor properties, private ones included, so equality is structural through nested
 * lists and maps. DataPartner also derives internal flags from its status, grouping, integration
 * and compatibility fields.
 */
package com.belsaro.data.network.responses

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A null results list and an empty one are different states. equals tells them apart, and hashCode
 * gives 0 for null but 1 for an empty list, which is the List hash of no elements.
 */
class ListResponse(
    @SerializedName("results")
    val results: List<DataPartner>?
) : Serializable {
    override fun toString(): String {
        return "ListResponse(results=$results)"
    }

    override fun hashCode(): Int {
        // Uses Kotlin's hashCode extension on a nullable receiver, so a null results list hashes
        // to 0 instead of throwing.
        return results.hashCode()
    }

    /**
     * Falls through to List equality: two responses match when their partners are equal pairwise
     * in the same order, or when both lists are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ListResponse) return false

        if (results != other.results) return false

        return true
    }

    /**
     * longName, hasIntegration and ddsCompatibility are private. They are read only by toString,
     * equals, hashCode and the derived flags below, so callers outside this class never see them
     * directly.
     */
    class DataPartner(
        @SerializedName("id")
        val partnerId: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("long_name")
        private val longName: String?,
        @SerializedName("logo_url")
        val logoUrl: String?,
        @SerializedName("login_message")
        val loginMessage: String,
        @SerializedName("is_grouping")
        val isGrouping: Boolean,
        @SerializedName("auth_schema")
        val authSchema: AuthSchema?,
        @SerializedName("login_help_schema")
        val loginHelpSchema: LoginHelpSchema?,
        @SerializedName("disabled_title")
        val disabledTitle: String?,
        @SerializedName("disabled_message")
        val disabledMessage: String?,
        @SerializedName("kind")
        val kind: String?,
        @SerializedName("kind_label")
        val kindLabel: String?,
        @SerializedName("custom_behaviors")
        val customBehaviors: List<String>,
        @SerializedName("custom_behavior_settings")
        val customBehaviorSettings: Map<String, LinkItemCustomBehaviorSetting>,
        @SerializedName("features")
        val features: Features?,
        @SerializedName("hint_shown_in_search")
        val hintShownInSearch: Boolean,
        @SerializedName("hint")
        val hint: LoginHint?,
        @SerializedName("alternate_item")
        val alternateItem: String?,
        @SerializedName("grouping_description")
        val groupingDescription: String?,
        @SerializedName("has_integration")
        private val hasIntegration: Boolean,
        @SerializedName("dds_compatibility")
        private val ddsCompatibility: List<DdsCompatibility>?,
        @SerializedName("status")
        val status: String
    ) : Serializable {
        // The form stored under the first key of the login help schema, if any.
        internal val firstLoginHelpForm: AuthForm?
            get() = this.loginHelpSchema?.forms?.let { it.keys.firstOrNull()?.run { it[this] } }

        // True when ddsCompatibility is null or an empty list. A list holding any element gives
        // false.
        internal val isDdsCompatibilityEmpty: Boolean
            get() = !(this.ddsCompatibility?.isNotEmpty() ?: false)

        // A null or empty list counts as supported, and only a list that contains NOT_SUPPORTED
        // gives false. Example: [INCOMPATIBLE_CONFIG] gives true and [NOT_SUPPORTED] gives false.
        internal val isDdsSupported: Boolean
            get() = !(this.ddsCompatibility?.contains(DdsCompatibility.NOT_SUPPORTED) ?: false)

        // Matches the two literal values exactly and case-sensitively, so a status such as
        // "Unsupported" or "active" gives false. The list is built anew on each read.
        internal val isUnsupported: Boolean
            get() = status in listOf("unsupported", "redirect")

        // Unlike isDdsSupported, a null list defaults to false here. A partner with no
        // compatibility data therefore has no incompatible config and also counts as supported.
        internal val hasIncompatibleConfig: Boolean
            get() = this.ddsCompatibility?.contains(DdsCompatibility.INCOMPATIBLE_CONFIG) ?: false

        // True only when hasIntegration and isGrouping are both false; either flag set on its own
        // makes the partner non-standalone.
        internal val isStandalone: Boolean
            get() = !(this.hasIntegration || this.isGrouping)

        // Some labels differ from the property names (id for partnerId, isHintShownInSearch for
        // hintShownInSearch). The private fields are printed too, so the string shows every
        // deserialized value.
        override fun toString(): String {
            return "DataPartner(id=$partnerId, name=$name, longName=$longName, logoUrl=$logoUrl, loginMessage=$loginMessage, isGrouping=$isGrouping, authSchema=$authSchema, loginHelpSchema=$loginHelpSchema, disabledTitle=$disabledTitle, disabledMessage=$disabledMessage, kind=$kind, kindLabel=$kindLabel, customBehaviors=$customBehaviors, customBehaviorSettings=$customBehaviorSettings, features=$features, isHintShownInSearch=$hintShownInSearch, hint=$hint, alternateItem=$alternateItem, groupingDescription=$groupingDescription, hasIntegration=$hasIntegration, ddsCompatibility=$ddsCompatibility, status=$status)"
        }

        // Booleans contribute 1 or 0 to the hash.
        override fun hashCode(): Int {
            // Folds all 22 properties in constructor order with the multiplier 31, starting from
            // partnerId's hash. A nullable value adds 0 when null, and Int arithmetic wraps
            // silently on overflow. The field set must stay in step with equals, or equal partners
            // could hash differently.
            return ((((((((((((((((((((partnerId.hashCode().times(31) + name.hashCode())
                .times(31) + (longName?.hashCode() ?: 0))
                .times(31) + (logoUrl?.hashCode() ?: 0))
                .times(31) + loginMessage.hashCode())
                .times(31) + (if (isGrouping) 1 else 0))
                .times(31) + (authSchema?.hashCode() ?: 0))
                .times(31) + (loginHelpSchema?.hashCode() ?: 0))
                .times(31) + (disabledTitle?.hashCode() ?: 0))
                .times(31) + (disabledMessage?.hashCode() ?: 0))
                .times(31) + (kind?.hashCode() ?: 0))
                .times(31) + (kindLabel?.hashCode() ?: 0))
                .times(31) + customBehaviors.hashCode())
                .times(31) + customBehaviorSettings.hashCode())
                .times(31) + (features?.hashCode() ?: 0))
                .times(31) + (if (hintShownInSearch) 1 else 0))
                .times(31) + (hint?.hashCode() ?: 0))
                .times(31) + (alternateItem?.hashCode() ?: 0))
                .times(31) + (groupingDescription?.hashCode() ?: 0))
                .times(31) + (if (hasIntegration) 1 else 0))
                .times(31) + (ddsCompatibility?.hashCode() ?: 0))
                .times(31) + status.hashCode()
        }

        // Checks the same 22 properties as hashCode and stops at the first mismatch. Lists compare
        // element by element in order, maps compare by key-value content whatever their iteration
        // order, and the nested classes of this file compare through their own equals.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // The type check also rejects null, so equals(null) returns false.
            if (other !is DataPartner) return false

            if (partnerId != other.partnerId) return false
            if (name != other.name) return false
            if (longName != other.longName) return false
            if (logoUrl != other.logoUrl) return false
            if (loginMessage != other.loginMessage) return false
            if (isGrouping != other.isGrouping) return false
            if (authSchema != other.authSchema) return false
            if (loginHelpSchema != other.loginHelpSchema) return false
            if (disabledTitle != other.disabledTitle) return false
            if (disabledMessage != other.disabledMessage) return false
            if (kind != other.kind) return false
            if (kindLabel != other.kindLabel) return false
            if (customBehaviors != other.customBehaviors) return false
            if (customBehaviorSettings != other.customBehaviorSettings) return false
            if (features != other.features) return false
            if (hintShownInSearch != other.hintShownInSearch) return false
            if (hint != other.hint) return false
            if (alternateItem != other.alternateItem) return false
            if (groupingDescription != other.groupingDescription) return false
            if (hasIntegration != other.hasIntegration) return false
            if (ddsCompatibility != other.ddsCompatibility) return false
            if (status != other.status) return false

            return true
        }

        // values maps each key to a select item that carries its own order. showWhen maps keys to
        // lists of strings, and either map may be null.
        class AuthField(
            @SerializedName("type")
            val type: AuthFieldType?,
            @SerializedName("label")
            val label: String,
            @SerializedName("order")
            val order: Int,
            @SerializedName("values")
            val values: Map<String, AuthSelectItem>?,
            @SerializedName("show_when")
            val showWhen: Map<String, List<String>>?
        ) : Serializable {
            override fun toString(): String {
                return "AuthField(type=$type, label=$label, order=$order, values=$values, showWhen=$showWhen)"
            }

            /**
             * Example: with type, values and showWhen null, label "a" (hash 97) and order 2, the
             * result is ((97*31+2)*31+0)*31+0 = 3009*31*31 = 2891649.
             */
            override fun hashCode(): Int {
                return ((((type?.hashCode() ?: 0)
                    .times(31) + label.hashCode()).times(31) + order.hashCode()).times(31) + (values?.hashCode()
                    ?: 0)).times(31) + (showWhen?.hashCode() ?: 0)
            }

            /**
             * Both maps compare by content whatever their key order, but each showWhen list has to
             * match element by element in order.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is AuthField) return false

                if (type != other.type) return false
                if (label != other.label) return false
                if (order != other.order) return false
                if (values != other.values) return false
                if (showWhen != other.showWhen) return false

                return true
            }
        }

        // The optional text and URL properties are null when their keys are missing from the JSON,
        // and fields maps a key to each AuthField of the form.
        class AuthForm(
            @SerializedName("order")
            val order: Int,
            @SerializedName("status")
            val status: AuthFormStatus,
            @SerializedName("label")
            val label: String?,
            @SerializedName("logo_url")
            val logoUrl: String?,
            @SerializedName("description")
            val description: String?,
            @SerializedName("fields")
            val fields: Map<String, AuthField>,
            @SerializedName("login_url")
            val loginUrl: String?,
            @SerializedName("reset_password_url")
            val resetPasswordUrl: String?,
            @SerializedName("reset_username_url")
            val resetUsernameUrl: String?
        ) : Serializable {
            override fun toString(): String {
                return "AuthForm(order=$order, status=$status, label=$label, logoUrl=$logoUrl, description=$description, fields=$fields, loginUrl=$loginUrl, resetPasswordUrl=$resetPasswordUrl, resetUsernameUrl=$resetUsernameUrl)"
            }

            /**
             * Folds nine properties in constructor order by 31, starting from the order value. The
             * enum status adds its identity hash, so the result, and any DataPartner hash that
             * includes it, is stable only within one process.
             */
            override fun hashCode(): Int {
                return (((((((order.hashCode().times(31) + status.hashCode()).times(31) + (label?.hashCode()
                    ?: 0)).times(31) + (logoUrl?.hashCode() ?: 0)).times(31) + (description?.hashCode()
                    ?: 0)).times(31) + fields.hashCode()).times(31) + (loginUrl?.hashCode()
                    ?: 0)).times(31) + (resetPasswordUrl?.hashCode()
                    ?: 0)).times(31) + (resetUsernameUrl?.hashCode() ?: 0)
            }

            /**
             * fields compares by map content, so two forms from separate parses are equal when
             * every key and AuthField match.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is AuthForm) return false

                if (order != other.order) return false
                if (status != other.status) return false
                if (label != other.label) return false
                if (logoUrl != other.logoUrl) return false
                if (description != other.description) return false
                if (fields != other.fields) return false
                if (loginUrl != other.loginUrl) return false
                if (resetPasswordUrl != other.resetPasswordUrl) return false
                if (resetUsernameUrl != other.resetUsernameUrl) return false

                return true
            }
        }

        // Through @SerializedName, Gson reads the JSON strings "default" and "unsupported" into
        // these constants. A string that matches neither is read as null.
        enum class AuthFormStatus {
            @SerializedName("default")
            DEFAULT,

            @SerializedName("unsupported")
            UNSUPPORTED
        }

        // Has the same formSelectId and forms shape as LoginHelpSchema, yet the two never compare
        // equal, because each equals accepts only its own type.
        class AuthSchema(
            @SerializedName("form_select_id")
            val formSelectId: String,
            @SerializedName("form_select_label")
            val formSelectLabel: String,
            @SerializedName("forms")
            val forms: Map<String, AuthForm>
        ) : Serializable {
            override fun toString(): String {
                return "AuthSchema(formSelectId=$formSelectId, formSelectLabel=$formSelectLabel, forms=$forms)"
            }

            /**
             * Example: with a formSelectId hash of 1, a formSelectLabel hash of 2 and an empty
             * forms map (hash 0), the result is (1*31+2)*31+0 = 1023.
             */
            override fun hashCode(): Int {
                return (formSelectId.hashCode().times(31) + formSelectLabel.hashCode()).times(31) + forms.hashCode()
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is AuthSchema) return false

                if (formSelectId != other.formSelectId) return false
                if (formSelectLabel != other.formSelectLabel) return false
                if (forms != other.forms) return false

                return true
            }
        }

        class AuthSelectItem(
            @SerializedName("value")
            val value: String,
            @SerializedName("order")
            val order: Int
        ) : Serializable {
            override fun toString(): String {
                return "AuthSelectItem(value=$value, order=$order)"
            }

            /**
             * Example: value "a" (hash 97) with order 2 gives 97*31+2 = 3009, while a value hash
             * of 2 with order 97 gives 159, so the field order changes the result.
             */
            override fun hashCode(): Int {
                return value.hashCode().times(31) + order.hashCode()
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is AuthSelectItem) return false

                if (value != other.value) return false
                if (order != other.order) return false

                return true
            }
        }

        // Elements of DataPartner.ddsCompatibility, whose derived flags test membership of each
        // constant. A JSON string that matches neither name is read by Gson as a null element,
        // which neither membership check matches but which still makes isDdsCompatibilityEmpty
        // false.
        enum class DdsCompatibility : Serializable {
            @SerializedName("incompatible_config")
            INCOMPATIBLE_CONFIG,

            @SerializedName("not_supported")
            NOT_SUPPORTED
        }

        // Both timings are nullable Ints, so a missing key stays null and does not become 0.
        class Features(
            @SerializedName("auth_eta_seconds")
            val authEtaSeconds: Int?,
            @SerializedName("auth_timeout_seconds")
            val authTimeoutSeconds: Int?
        ) : Serializable {
            override fun toString(): String {
                return "Features(authETASeconds=$authEtaSeconds, authTimeoutSeconds=$authTimeoutSeconds)"
            }

            /**
             * Example: authEtaSeconds 5 with authTimeoutSeconds null gives 5*31+0 = 155, while
             * null with 5 gives 0*31+5 = 5.
             */
            override fun hashCode(): Int {
                return (authEtaSeconds?.hashCode() ?: 0).times(31) + (authTimeoutSeconds?.hashCode()
                    ?: 0)
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Features) return false

                if (authEtaSeconds != other.authEtaSeconds) return false
                if (authTimeoutSeconds != other.authTimeoutSeconds) return false

                return true
            }
        }

        // DataPartner.firstLoginHelpForm reads forms from here and takes the entry under the first
        // key in the map's iteration order. An empty map yields no form.
        class LoginHelpSchema(
            @SerializedName("target_item")
            val targetItem: String,
            @SerializedName("form_select_id")
            val formSelectId: String,
            @SerializedName("forms")
            val forms: Map<String, AuthForm>
        ) : Serializable {
            override fun toString(): String {
                return "LoginHelpSchema(targetItem=$targetItem, formSelectId=$formSelectId, forms=$forms)"
            }

            override fun hashCode(): Int {
                return (targetItem.hashCode().times(31) + formSelectId.hashCode()).times(31) + forms.hashCode()
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is LoginHelpSchema) return false

                if (targetItem != other.targetItem) return false
                if (formSelectId != other.formSelectId) return false
                if (forms != other.forms) return false

                return true
            }
        }

        // The JSON key image_url is bound to the property logoUrl, so both the code and toString
        // use the name logoUrl for that value.
        class LoginHint(
            @SerializedName("key_label")
            val keyLabel: String,
            @SerializedName("connector_label")
            val connectorLabel: String,
            @SerializedName("image_url")
            val logoUrl: String?
        ) : Serializable {
            override fun toString(): String {
                return "LoginHint(keyLabel=$keyLabel, connectorLabel=$connectorLabel, logoUrl=$logoUrl)"
            }

            override fun hashCode(): Int {
                return (keyLabel.hashCode().times(31) + connectorLabel.hashCode()).times(31) + (logoUrl?.hashCode()
                    ?: 0)
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is LoginHint) return false

                if (keyLabel != other.keyLabel) return false
                if (connectorLabel != other.connectorLabel) return false
                if (logoUrl != other.logoUrl) return false

                return true
            }
        }
    }
}
