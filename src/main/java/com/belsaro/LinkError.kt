package com.belsaro

/**
 * Passed to LinkConfig.onError. errorDetails is optional and defaults to null. Removing the
 * deprecated INVALID_LINK_KEY would shift the ordinal of every later Type constant.
 */
data class LinkError(
    val errorType: Type,
    val errorMessage: String,
    val errorDetails: String? = null
) {

    /**
     * Associates with an error that occurred during Link that provides an error message.
     */
    enum class Type() {
        /**
         * Since the `linkKey` parameter has been deprecated, the `INVALID_LINK_KEY` error is now obsolete.
         */
        @Deprecated("Since the `linkKey` parameter has been deprecated, the `INVALID_LINK_KEY` error is now obsolete.")
        INVALID_LINK_KEY,


        /**
         * Link encountered an invalid user token.
         */
        INVALID_USER_TOKEN,


        /**
         * Link encountered an invalid DDS configuration.
         */
        INVALID_DDS_CONFIG,


        /**
         * Link encountered an invalid item connection type.
         */
        INVALID_ITEMS,


        /**
         * Link encountered an invalid account id.
         */
        INVALID_ACCOUNT_ID,


        /**
         * Link encountered an undefined callback.
         */
        CALLBACK_UNDEFINED,


        /**
         * The Card Issuer is unavailable.
         */
        CARD_ISSUER_UNAVAILABLE,


        /**
         * Link encountered an expired user token.
         */
        EXPIRED_USER_TOKEN,


        /**
         * DDS is not supported.
         */
        DDS_NOT_SUPPORTED,


        /**
         * DDS connection attempt failure due to incompatible configuration.
         */
        INCOMPATIBLE_DDS_CONFIG,


        /**
         * Gig items are not supported.
         */
        GIG_ITEMS_NOT_SUPPORTED,


        /**
         * Benefits item connections are not supported.
         */
        BENEFITS_ITEMS_NOT_SUPPORTED,


        /**
         * A generic catch all for any error not defined.
         */
        GENERIC
    }
}
