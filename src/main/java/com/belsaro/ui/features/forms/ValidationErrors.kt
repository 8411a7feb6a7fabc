/*
 * Converts an everit JSON Schema ValidationException into a map from property name to an error
 * result. Wrapper exceptions, those with no keyword or with oneOf, are flattened by recursing into
 * their causes and merging the maps, so a later cause overwrites an earlier one for the same key.
 * Required, length and item-count violations each become a single entry, and any other keyword
 * yields an empty map.
 */
package com.belsaro.ui.features.forms

import org.everit.json.schema.ArraySchema
import org.everit.json.schema.StringSchema
import org.everit.json.schema.ValidationException

fun ValidationException.mapErrors(): Map<String, ValidationResultBase> {
  return when {
    keyword == null || keyword == "oneOf" -> buildMap {
      causingExceptions.forEach { putAll(it.mapErrors()) }
    }

    // the missing property name is enclosed in brackets in the message
    keyword == "required" -> {
      // A message such as "required key [email] not found" gives "email". A message without
      // brackets is used whole as the key, because substringAfter and substringBefore return the
      // full string when the delimiter is missing.
      val propKey = message?.substringAfter("[")?.substringBefore("]")
      if (propKey == null) emptyMap() else mapOf(propKey to RequiredFieldMessage);
    }

    keyword == "minLength" -> {
      val last = propertyName()
      mapOf(
        last to LengthError(
          isMax = false,
          length = (violatedSchema as StringSchema).minLength
        )
      )
    }

    keyword == "maxLength" -> {
      val last = propertyName()
      mapOf(
        last to LengthError(
          isMax = true,
          length = (violatedSchema as StringSchema).maxLength
        )
      )
    }

    keyword == "minItems" -> {
      val last = propertyName()
      mapOf(
        last to ItemCountError(
          isMax = false,
          length = (violatedSchema as ArraySchema).minItems
        )
      )
    }

    keyword == "maxItems" -> {
      val last = propertyName()
      mapOf(
        last to ItemCountError(
          isMax = true,
          length = (violatedSchema as ArraySchema).maxItems
        )
      )
    }

    else -> emptyMap()
  }
}

// Last segment of the schema location, i.e. the name of the violated property
private fun ValidationException.propertyName(): String =
  schemaLocation.split("/").lastOrNull() ?: ""
