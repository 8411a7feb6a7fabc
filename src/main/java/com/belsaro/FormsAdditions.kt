package com.belsaro

/** The session as the documents screens inject it (its config, texts and flags). */
internal typealias SessionManager = LinkSession
