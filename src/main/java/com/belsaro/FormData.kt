package com.belsaro

/**
 * Form data of a connected account.
 *
 * @property accountId Id of the connected account.
 * @property userId Id of the user that was connected.
 */
public data class FormData(
    val accountId: String,
    val userId: String,
)
