package com.belsaro.di;

import org.koin.core.component.KoinComponent;

/**
 * Marker interface; implementing it gives access to the Koin container through getKoin().
 */
public interface AppKoinComponent extends KoinComponent {}
