/*
 * Holds static dependency-injection state: an application context slot, the module list, two
 * modules taken from LegacyModules, and one module built on first access.
 */
package com.belsaro.di;

import android.annotation.SuppressLint;
import android.content.Context;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

import org.koin.core.module.Module;

public final class AppModules {
  /**
   * Stays null until some caller assigns it, so readers must handle null.
   */
  @SuppressLint("StaticFieldLeak")
  public static Context appContext = null;

  public static final AppModules instance = new AppModules();

  public static final List<Module> modules =
      CollectionsKt.listOf(CoreModules.sharedModule, MainModule.module, CoreModules.viewModelModule);

  /**
   * v4 (Belsaro.startSDK): the session made from the BelsaroConfig with the shared modules, and the
   * view-model factories.
   */
  public static final Module appModule = LegacyModules.appModule;

  public static final Module secondaryModule = LegacyModules.secondaryModule;

  /**
   * KoinProvider.getModule runs once, on the first value read.
   */
  public static final Lazy deferredModule = LazyKt.lazy(KoinProvider::getModule);
}
