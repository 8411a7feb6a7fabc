package com.belsaro.di;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

/**
 * Marker interface; implementing it gives access to the Koin container through getKoin().
 */
public interface AppKoinComponent extends KoinComponent {
  /**
   * Resolves from the session's isolated container (KoinHolder), like BelsaroComponent.
   */
  @Override
  default Koin getKoin() {
    return KoinHolder.koinInstance.getKoin();
  }
}
