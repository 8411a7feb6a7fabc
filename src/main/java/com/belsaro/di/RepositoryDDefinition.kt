/*
 * Builds a ConfigRepository from two dependencies that Koin resolves by type.
 */
package com.belsaro.di

import com.belsaro.data.repositories.ConfigRepository
import org.koin.core.definition.Definition

internal val RepositoryDDefinition: Definition<ConfigRepository> = {
  ConfigRepository(get(), get())
}
