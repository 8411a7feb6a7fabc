package com.belsaro.data.repositories

import com.belsaro.data.network.LinkRepository

/**
 * Holds only the LinkRepository and declares no members or methods.
 */
class SessionRepository constructor(
    private val belsaroApi: LinkRepository
) {
}
