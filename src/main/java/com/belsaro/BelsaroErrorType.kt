package com.belsaro

/**
 * Identifies the kind of error returned in the SDK
 */
enum class BelsaroErrorType {

    /**
     * Link key is invalid. This may indicate a typo, or another issue directly related to
     * your account. Please reach out to your representative to verify the validity of the link key.
     */
    INVALID_LINK_KEY,

    /**
     * User token is invalid.
     */
    INVALID_USER_TOKEN,

    /**
     * Something is wrong with the PD config you set.
     */
    INVALID_PD_CONFIG,

    /**
     * Something is wrong with the link items you set, probably they are empty
     */
    INVALID_LINK_ITEMS,

    /**
     * The device's API level is not supported by the SDK
     */
    UNSUPPORTED_ANDROID_VERSION,

    /**
     * Couldn't close WebView because a required callback wasn't passed
     */
    CALLBACK_UNDEFINED,

    /**
     * End user has started a pay distribution flow from a card deposit
     * but the card issuer is not available to deposit his pay.
     */
    CARD_ISSUER_UNAVAILABLE,

    /**
     * The end user’s session has expired.
     * To resolve this, re-initialize the flow.
     */
    EXPIRED_USER_TOKEN,

    /**
     * Unexpected error has happened
     */
    GENERIC,
}
