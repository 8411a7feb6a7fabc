package com.belsaro.data.repositories

import com.belsaro.data.network.IntLinkCall
import com.belsaro.data.network.LinkRepository

/**
 * Holds only the LinkRepository and declares no members or methods.
 */
internal class LeaveRepository constructor(
    private val belsaroApi: LinkRepository
) {
    /**
     * The identities of the user's connected accounts, with the summary measured against the
     * given minimum employment length.
     */
    suspend fun getEmploymentData(minEmploymentLength: Int) = belsaroApi.callApi {
        belsaroApi.IntLinkCall(minEmploymentLength)
    }
}
