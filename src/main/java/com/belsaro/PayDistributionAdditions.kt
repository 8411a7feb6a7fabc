package com.belsaro

/** The host client's branding as the pay distribution screens read it from the session. */
internal typealias ClientConfig = LinkSession

/** The client's name as the user sees it. */
internal fun LinkSession.clientName(): String = userName

internal val LinkSession.clientName: String
    get() = userName
