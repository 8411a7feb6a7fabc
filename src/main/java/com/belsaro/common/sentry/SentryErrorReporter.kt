/*
 * Sends handled errors and messages to Sentry through a private Hub that is built once in init.
 * Init turns off Sentry's crash handler, tags the options with device facts, sets the DSN, release
 * and environment, and sets the user to a stored install id. captureException and captureMessage
 * then send events through that hub and log the returned event id. Because init catches the
 * exception a rejected DSN causes, construction still succeeds and both capture methods keep
 * working without sending anything.
 */
package com.belsaro.common.sentry

import android.util.Log
import com.belsaro.data.internal.InstallIdStore
import com.belsaro.data.network.ClientInfo
import io.sentry.Hub
import io.sentry.IHub
import io.sentry.NoOpHub
import io.sentry.SentryEvent
import io.sentry.SentryOptions
import io.sentry.protocol.Message
import io.sentry.protocol.User

internal class SentryErrorReporter(
    private val deviceInfo: DeviceInfo,
    private val defaultHeaders: ClientInfo,
    private val sharedPrefsUtil: InstallIdStore
) : SentryHook {

    /**
     * Either a real Hub or the no-op hub; it is assigned once in init and never changed.
     */
    private val sentryHub: IHub

    init {
        Log.d("BelsaroExceptionHandler", "Initializing Belsaro Sentry")

        val sentryOptions = SentryOptions().apply {
            // After this, only explicit capture calls send events.
            disableUncaughtExceptionHandler()

            // Tags on the options are attached to every event this hub sends.
            applyTags()

            dsn = "https://SENTRY_PUBLIC_KEY@SENTRY_ORG_ID.ingest.sentry.io/SENTRY_PROJECT_ID"
            release = "com.belsaro@5.5.2+7"
            environment = "production"
        }

        // A dedicated Hub rather than the static Sentry API, so global Sentry state is untouched.
        // A DSN that the platform's URI parser rejects (the JVM's refuses '_' in host names,
        // Android's accepts it) leaves reporting off instead of failing the SDK's start.
        sentryHub = try {
            Hub(sentryOptions)
        } catch (e: IllegalArgumentException) {
            Log.d("BelsaroExceptionHandler", "Sentry is off: ${e.message}")
            NoOpHub.getInstance()
        }
        // Runs after the hub is chosen, so with the no-op hub the user is ignored, though the
        // install id is still fetched.
        sentryHub.setUser(createUser())
    }

    private fun SentryOptions.disableUncaughtExceptionHandler() {
        // Turns off Sentry's own uncaught exception handler.
        isEnableUncaughtExceptionHandler = false
    }

    override fun captureException(message: String?, exception: Throwable?) {
        // The throwable supplies the stack trace, and the message below labels the event.
        val event = SentryEvent(exception)
        // Message.formatted holds the text shown for the event.
        event.message = Message().apply { formatted = message }

        // The returned id is only logged; callers get nothing back.
        val id = sentryHub.captureEvent(event)
        Log.d("BelsaroExceptionHandler", "Sentry id of the exception: $id")
    }

    override fun captureMessage(message: String) {
        val id = sentryHub.captureMessage(message)
        Log.d("BelsaroExceptionHandler", "Sentry id of the message: $id")
    }

    /**
     * The install id becomes the Sentry user id, so events from one installation group under one
     * user.
     */
    fun createUser() = User().apply { id = sharedPrefsUtil.getOrCreateInstallId() }

    /**
     * Combines device facts, a fixed build type, the package name and the client's device id,
     * which is stored as the session tag.
     */
    private fun SentryOptions.applyTags() {
        setTag("os", deviceInfo.getOsVersion())
        setTag("brand", deviceInfo.getManufacturer())
        setTag("buildType", "production")
        setTag("sdkVersion", AndroidVersion.getSdkVersion().toString())
        setTag("packageName", deviceInfo.context.packageName)
        setTag("architecture", deviceInfo.getPrimaryAbi())
        setTag("sdkSessionId", defaultHeaders.deviceId)
    }

}
