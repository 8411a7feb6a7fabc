/*
 * Builds a LeaveRepository around one Koin-resolved dependency, matched by parameter type.
 */
package com.belsaro.di

import com.belsaro.data.repositories.LeaveRepository
import org.koin.core.definition.Definition

internal val RepositoryFDefinition: Definition<LeaveRepository> = {
  LeaveRepository(get())
}
