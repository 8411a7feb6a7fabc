package com.belsaro.di

import android.content.Context
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/**
 * Holds the isolated Koin container of the running Link session. Koin's global context is never
 * used: [ClientAppHolder] puts a container here for every BelsaroLink.start, the v4 Belsaro.startSDK
 * loads its modules into [koin], and every component interface resolves through [koinInstance].
 */
internal class KoinHolder private constructor() {

    private var current: Koin? = null

    /**
     * The container of the running session. When none is open (v4 start), a bare one is made with
     * the application context and no modules; the caller loads its modules into it.
     */
    @Synchronized
    fun koin(): Koin = current ?: KoinProvider.INSTANCE().also { current = it }

    /**
     * Closes the open container, which drops every single it created, and keeps [koin] instead
     * (null leaves no container open).
     */
    @Synchronized
    fun replace(koin: Koin?) {
        current?.close()
        current = koin
    }

    companion object {
        @JvmField
        val instance = KoinHolder()

        /**
         * The application context the containers are built with (KoinSetupInitializer reads it from
         * AppModules.appContext).
         */
        var appContext: Context?
            get() = AppModules.appContext
            set(value) {
                AppModules.appContext = value
            }

        /**
         * The component BelsaroComponent, BelsaroKoinComponent and AppKoinComponent resolve from.
         */
        @JvmField
        val koinInstance: KoinComponent = object : KoinComponent {
            override fun getKoin(): Koin = instance.koin()
        }
    }
}
