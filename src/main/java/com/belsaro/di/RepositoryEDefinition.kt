/*
 * Builds a SessionRepository around one Koin-resolved dependency, matched by parameter type.
 */
package com.belsaro.di

import com.belsaro.data.repositories.SessionRepository
import org.koin.core.definition.Definition

internal val RepositoryEDefinition: Definition<SessionRepository> = {
  SessionRepository(get())
}
