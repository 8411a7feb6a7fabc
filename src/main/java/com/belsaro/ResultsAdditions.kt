package com.belsaro

/** The Link session, as the user profile screen injects it. */
internal typealias SessionState = LinkSession
