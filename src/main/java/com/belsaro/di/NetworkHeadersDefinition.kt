/*
 * Creates a ClientInfo from its default constructor, with no injected dependencies.
 */
package com.belsaro.di

import com.belsaro.data.network.ClientInfo
import org.koin.core.definition.Definition

internal val NetworkHeadersDefinition: Definition<ClientInfo> = {
  ClientInfo()
}
