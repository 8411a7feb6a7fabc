package com.belsaro.di

import com.belsaro.data.repositories.AuthRepository
import com.belsaro.data.repositories.ConfigRepository
import com.belsaro.data.repositories.LeaveRepository
import com.belsaro.data.repositories.ProfileRepository
import com.belsaro.data.repositories.SessionRepository
import org.koin.dsl.module

/**
 * Koin Repository Module
 *
 * Provides data access implementations.
 */
internal val RepositoryModule = module {

    // Profile repository
    factory { ProfileRepository(get()) }

    // Auth repository
    factory { AuthRepository(get()) }

    // Config repository
    factory { ConfigRepository(get(), get()) }

    // Session repository
    factory { SessionRepository(get()) }

    // Leave repository
    factory { LeaveRepository(get()) }

    // Belsaro repository, shared as a single instance
    single(definition = SessionRepositoryDefinition)
}
