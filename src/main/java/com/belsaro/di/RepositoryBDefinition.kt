/*
 * Builds an AuthRepository around one dependency that Koin resolves by type.
 */
package com.belsaro.di

import com.belsaro.data.repositories.AuthRepository
import org.koin.core.definition.Definition

internal val RepositoryBDefinition: Definition<AuthRepository> = {
  AuthRepository(get())
}
