/*
 * Builds a ProfileRepository around the single dependency Koin resolves for it.
 */
package com.belsaro.di

import com.belsaro.data.repositories.ProfileRepository
import org.koin.core.definition.Definition

internal val ApiRepositoryFactoryDefinition: Definition<ProfileRepository> = {
  ProfileRepository(get())
}
