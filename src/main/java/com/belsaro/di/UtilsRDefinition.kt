/*
 * Builds a ConsentLinkBuilder from two dependencies that Koin resolves by type.
 */
package com.belsaro.di

import com.belsaro.ui.utils.ConsentLinkBuilder
import org.koin.core.definition.Definition

internal val UtilsRDefinition: Definition<ConsentLinkBuilder> = {
  ConsentLinkBuilder(get(), get())
}
