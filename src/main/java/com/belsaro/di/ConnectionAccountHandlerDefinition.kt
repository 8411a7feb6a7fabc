package com.belsaro.di

import com.belsaro.ui.global.ConnectionAccountHandler
import org.koin.core.definition.Definition

/**
 * The selection handler for screens that inject it. Its search and form view models come from
 * their factories here; a fragment that shares the activity's (fragmentViewModelLazy) builds its
 * own.
 */
internal val ConnectionAccountHandlerDefinition: Definition<ConnectionAccountHandler> = {
    ConnectionAccountHandler(get(), get(), get(), get(), get())
}
