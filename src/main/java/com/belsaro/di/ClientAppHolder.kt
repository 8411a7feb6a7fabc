package com.belsaro.di

import android.content.Context
import com.belsaro.InternalLinkConfig
import com.belsaro.LinkSession
import org.koin.dsl.koinApplication
import org.koin.dsl.module

/**
 * Starts and stops the isolated Koin container of one Link session (v5 API).
 */
internal object ClientAppHolder {

    /**
     * Builds a new container that holds [config] as the session and the SDK modules
     * (AppModules.modules), and makes it the one [KoinHolder] hands out. A container still open
     * from an earlier session is closed first.
     */
    fun load(context: Context, config: InternalLinkConfig) {
        KoinHolder.appContext = context.applicationContext
        val app = koinApplication {
            KoinSetupInitializer.INSTANCE(this)
            modules(listOf(module { single<LinkSession>(definition = ConstantDefinition(config)) }) + AppModules.modules)
        }
        KoinHolder.instance.replace(app.koin)
    }

    /**
     * Closes the session's container; its singles are dropped.
     */
    fun unload() {
        KoinHolder.instance.replace(null)
    }
}
