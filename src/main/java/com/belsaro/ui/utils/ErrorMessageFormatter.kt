package com.belsaro.ui.utils

import com.belsaro.common.extensions.capitalizeFirst
import com.belsaro.data.network.responses.ErrorMapping
import com.belsaro.data.network.responses.ListResponse

object ErrorMessageFormatter {

    /**
     * Formats an error message by replacing placeholders with dynamic values.
     *
     * @param error The error whose message template contains placeholders.
     * @param companyName The company name that replaces the company placeholder in the message.
     * @param partner The partner whose name replaces the partner placeholder in the message.
     * @return A formatted error message with placeholders replaced and the first character capitalized.
     */
    fun formatErrorMessage(error: ErrorMapping, companyName: String, partner: ListResponse.DataPartner): String {
        // Partner is substituted before company, then the first character is capitalised. For
        // example, "$company is down" with company "payroll" gives "Payroll is down".
        return error.message
            .replacePlaceholders(companyName, partner.name)
            .capitalizeFirst()
    }

    /**
     * Replaces the item and company placeholders of this text.
     */
    fun String.replaceItemPlaceholders(itemName: String, companyName: String): String {
        // Every occurrence is replaced. An item name containing "$company" is then replaced by the
        // company name too.
        return this
            .replace("\$item", itemName)
            .replace("\$company", companyName)
    }

    /**
     * Helper function to replace placeholders in the error message.
     */
    private fun String.replacePlaceholders(companyName: String, partnerName: String): String {
        // A partner name containing "$company" is likewise replaced, since partner goes first.
        return this
            .replace("\$partner", partnerName)
            .replace("\$company", companyName)
    }
}
