/*
 * Gson maps a form template response in two parts: the JSON schema is kept as a raw JsonElement,
 * while the UI schema is bound to typed groups and per-property display hints. JsonSchema mirrors
 * that schema's structure, but no field here holds it, so rawJsonSchema stays untyped JSON. Gson
 * fills fields by reflection, so a non-null Kotlin type can still hold null when its key is
 * missing.
 */
package com.belsaro.data.network.responses

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class FormTemplateResponse(
    @SerializedName("json_schema")
    val rawJsonSchema: JsonElement,
    @SerializedName("ui_schema")
    val uiSchema: UiSchema
) {

    /**
     * Groups name fields by string key, and properties maps keys to display hints; nothing here
     * checks that the two sets agree.
     */
    data class UiSchema(
        @SerializedName("groups")
        val groups: List<Group>,
        @SerializedName("properties")
        val properties: Map<String, PropertyUi>,
        @SerializedName("successTitle")
        val successTitle: String?
    )

    data class Group(
        @SerializedName("title")
        val title: String,
        @SerializedName("description")
        val description: String?,
        @SerializedName("fields")
        val fields: List<String>,
        @SerializedName("actionButtonTitle")
        val actionButtonTitle: String?
    )

    data class JsonSchema(
        @SerializedName("title")
        val title: String,
        @SerializedName("required")
        val required: List<String>?,
        @SerializedName("properties")
        val properties: Map<String, Property>,
        @SerializedName("dependencies")
        val dependencies: Map<String, DependencyRule>?
    ) {

        /**
         * One alternative inside a oneOf list, adding extra properties and, when given, the keys
         * they make required.
         */
        data class Dependency(
            @SerializedName("required")
            val required: List<String>?,
            @SerializedName("properties")
            val properties: Map<String, Property>
        )

        /**
         * Holds the oneOf alternatives for one entry of the dependencies map.
         */
        data class DependencyRule(
            @SerializedName("oneOf")
            val oneOf: List<Dependency>?
        )

        /**
         * A boxed Int? lets an absent minItems or maxItems stay null instead of defaulting to 0.
         */
        data class Property(
            @SerializedName("type")
            val type: String,
            @SerializedName("title")
            val title: String,
            @SerializedName("enum")
            val enum: List<String>?,
            @SerializedName("minItems")
            val minItems: Int?,
            @SerializedName("maxItems")
            val maxItems: Int?
        )
    }

    /**
     * ui:help needs SerializedName because a colon can't appear in a Kotlin property name; every
     * field is nullable, so any hint may be absent.
     */
    data class PropertyUi(
        @SerializedName("ui:help")
        val uiHelp: String?,
        @SerializedName("enumImages")
        val enumImages: List<String>?,
        @SerializedName("shortTitle")
        val shortTitle: String?,
        @SerializedName("previewDescription")
        val previewDescription: String?,
        @SerializedName("previewImage")
        val previewImage: String?,
        @SerializedName("actionButtonLabel")
        val actionButtonLabel: String?,
        @SerializedName("description")
        val description: String?,
        @SerializedName("docAddAnotherButtonTitle")
        val docAddAnotherButtonTitle: String?,
        @SerializedName("docDoneButtonTitle")
        val docDoneButtonTitle: String?,
        @SerializedName("existingPlatformInfo")
        val existingPlatformInfo: FormExistingPayrollPlatform?
    )
}
