package com.belsaro

/**
 * The session of one Link run under the name BelsaroLink and BelsaroMainActivity use for it: it is
 * the same type as [LinkSession], built from the host's [LinkConfig].
 */
internal typealias InternalLinkConfig = LinkSession
