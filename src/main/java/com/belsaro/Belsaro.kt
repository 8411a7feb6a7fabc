package com.belsaro

import android.app.Activity
import android.content.Context
import com.belsaro.analytics.AnalyticsTracker
import com.belsaro.di.AppModules
import com.belsaro.di.KoinHolder
import com.belsaro.ui.utils.BiTracker

/**
 * The main class of the SDK.
 * Use it to initialise and launch the SDK.
 */
@Suppress("DataClassShouldBeImmutable")
class Belsaro private constructor() {

    /**
     * The configuration object used to initialise the SDK.
     */
    lateinit var config: BelsaroConfig
    /**
     * Reading config before init throws UninitializedPropertyAccessException; this returns null
     * instead, so callers can check for a missing config without throwing.
     */
    val nullableConfig: BelsaroConfig?
        get() = if (::config.isInitialized) config else null

    /** Define the listener of the flow. */
    interface BelsaroResultListener {
        /**
         * Called when an end user has successfully added a new account.
         * Please note the distinction between the given account id and user id:
         * - An account id is the id of an end user account being added.
         * - A user id is the id of a user who has been assigned to an end user account.
         * - In the context of this flow it's safe to disregard other fields.
         */
        fun onAccountCreated(accountId: String, userId: String, linkItemId: String) {}

        /**
         * Called when an end user has successfully added and connected a new account.
         * Please note the distinction between the given account id and user id:
         * - An account id is the id of an end user account being added.
         * - A user id is the id of a user who has been assigned to an end user account.
         * - In the context of this flow it's safe to disregard other fields.
         */
        fun onAccountConnected(accountId: String, userId: String, linkItemId: String) {}

        /**
         * Called when an end user completes setup of pay distribution
         */
        fun onPayDistributionSuccess(accountId: String, userId: String, linkItemId: String) {}

        /**
         * Called when an end user has successfully re-added an existing PD account.
         */
        fun onAccountUpdated(accountId: String, userId: String, linkItemId: String) {}

        /**
         * Called when an end user has successfully removed a connected PD account.
         */
        fun onAccountRemoved(accountId: String, userId: String, linkItemId: String) {}

        fun onUserCreated(userToken: String, userId: String) {}

        /**
         * Called when an end user starts a PD account verification flow, but it fails.
         */
        fun onAccountError(accountId: String, userId: String, linkItemId: String) {}

        /**
         * Called when an end user starts a PD account verification flow, but it fails.
         */
        fun onPayDistributionError(accountId: String, userId: String, linkItemId: String) {}

        /**
         * Called when an end user successfully submits the PD form, in case if the SDK
         * collects the data behind the scenes. Meaning, you as a partner don't need to have
         * anything set up on your side, because it is provided as a service.
         */
        fun onFormSubmitted(accountId: String, userId: String) {}

        /**
         * Called when an end user successfully submits the PD form, in case if the SDK
         * collects the data behind the scenes. Meaning, you as a partner don't need to have
         * anything set up on your side, because it is provided as a service.
         */
        fun onDocumentsSubmitted(accountId: String, userId: String) {}

        /**
         * Called when an end user encounters an error that the SDK not able to handle internally,
         * meaning that the developer needs to handle it manually.
         */
        fun onError(error: BelsaroErrorType) {}

        /**
         * This function is invoked to check the expiration date of a token currently used.
         * A [handler] parameter must be invoked with an appropriate token.
         * The token can be the same (without any changes) or the new one.
         * The SDK will use the result of the [handler] to reopen link.
         */
        fun onTokenExpired(handler: (String) -> Unit)

        /**
         * Called when an end user clicks 'Exit flow' button on the intro screen (aka Exit Intro)
         */
        fun onExitIntroClicked() {}

        /**
         * Called when an end user triggers a UI event
         * Note: there's no guaranteed 'name' for any given UI event.
         * It means that from build to build it might be easily changed.
         * Handle 'name' and 'properties' values with care.
         */
        fun onUIEvent(name: String, properties: Map<String, Any>) {}

        /**
         * Called when an end user closes the webview
         */
        fun onClose() {}
    }

    /**
     * A single link item or none counts as not multiple. Throws if init has not been called yet,
     * because config is lateinit.
     */
    internal fun isMultipleCustomPartners() = config.linkItems.size > 1
    /**
     * This is a case-sensitive substring match, so any apiHost containing "develop" anywhere
     * counts as not live.
     */
    internal fun isLive() = !config.apiHost.contains("develop")

    internal var analytics: AnalyticsTracker? = null
    internal var analyticsTest: Any? = null
    internal var publicBi: BiTracker? = null
    internal var presentedActivity: Activity? = null

    /**
     * Initialises the SDK with the given [config].
     * @param config The configuration object used to initialise the SDK.
     */
    fun init(config: BelsaroConfig) {
        this.config = config
    }

    fun startSDK(context: Context) {
        // Locks on the shared holder so concurrent starts cannot race on setting appContext or
        // loading modules.
        synchronized(KoinHolder.instance) {
            // The first context stored is kept, and later calls do not replace it. Storing the
            // application context avoids holding on to the Activity that was passed in.
            if (KoinHolder.appContext == null) {
                KoinHolder.appContext = context.applicationContext
            }
            // Both modules are loaded on every start. stopSDK unloads only appModule, so
            // secondaryModule stays loaded after a stop.
            KoinHolder.instance.koin()
                .loadModules(listOf(AppModules.appModule, AppModules.secondaryModule))
        }
        // The activity is launched only after the modules are loaded, outside the lock.
        BelsaroMainActivity.startOnTop(context)
    }

    fun close() {
        // Does nothing when no activity is set. Closes as BelsaroLink.close() does, so the listener
        // hears onClose.
        (presentedActivity as? BelsaroMainActivity)?.closeLink(null) ?: presentedActivity?.finish()
    }

    companion object {
        /**
         * The version of the SDK being used.
         */
        const val version = "4.7.3"

        private var belsaro: Belsaro? = null

        /**
         * The singleton instance of the SDK.
         */
        val instance: Belsaro
            get() = belsaro ?: Belsaro().also { belsaro = it }

        /**
         * Dropping the singleton means the next access to instance builds a fresh Belsaro, so init
         * must be called again before config is read.
         */
        internal fun stopSDK() {
            KoinHolder.instance.koin().unloadModules(listOf(AppModules.appModule))
            belsaro = null
        }
    }
}
