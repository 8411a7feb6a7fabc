package com.belsaro

/**
 * Data about a connected account.
 *
 * @property accountId Id of the connected account.
 * @property userId Id of the user that was connected.
 * @property itemId Id of the item that was connected.
 */
public data class AccountData(
    val accountId: String,
    val userId: String,
    val itemId: String
)
