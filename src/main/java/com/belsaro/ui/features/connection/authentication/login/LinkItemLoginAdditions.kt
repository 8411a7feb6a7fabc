package com.belsaro.ui.features.connection.authentication.login

import com.belsaro.LinkSession

/** [com.belsaro.ui.utils.isAccessGranted] of this session: whether the screens before the login can be gone back to. */
internal fun LinkSession.isAccessGranted(): Boolean = com.belsaro.ui.utils.isAccessGranted(this)
