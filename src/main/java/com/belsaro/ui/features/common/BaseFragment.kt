/*
 * Base fragment for feature screens. After the view is created it applies the default
 * window-insets behaviour, and it offers a helper that reports an exception to the injected hook
 * before rethrowing it.
 */
package com.belsaro.ui.features.common

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.belsaro.common.sentry.SentryHook
import com.belsaro.ui.features.connection.authentication.login.LinkItemLoginFragment
import com.belsaro.ui.utils.applyDefaultWindowInsetsBehaviour
import org.koin.android.ext.android.inject

abstract class BaseFragment : Fragment {

    private val sentryHandler: SentryHook by inject()

    open fun isSentryEnabled() = this !is LinkItemLoginFragment

    constructor() : super()

    constructor(resId: Int) : super(resId)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is false for LinkItemLoginFragment unless a subclass overrides isSentryEnabled, so
        // that screen skips the inset setup.
        if (isSentryEnabled()) {
            applyDefaultWindowInsetsBehaviour()
        }
    }

    // Reports the exception and then rethrows it.
    internal fun reportException(ex: Exception): Nothing {
        sentryHandler.captureException(exception = ex)
        throw ex
    }

}
