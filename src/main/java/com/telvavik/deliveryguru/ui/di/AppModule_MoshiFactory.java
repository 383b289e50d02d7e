package com.telvavik.deliveryguru.ui.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provider for AppModule.moshi(). AppModule is a Kotlin object, so the call goes through its
 * INSTANCE; no module instance is kept by the component.
 */
public final class AppModule_MoshiFactory implements Factory<Moshi> {
  @Override
  public Moshi get() {
    return moshi();
  }

  public static AppModule_MoshiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The app's one Moshi, with every custom adapter. Scoped by the singleton component. Called
   * directly by DaggerApp_HiltComponents_SingletonC. A null result throws NullPointerException here
   * rather than later at the caller.
   */
  public static Moshi moshi() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.moshi());
  }

  private static final class InstanceHolder {
    private static final AppModule_MoshiFactory INSTANCE = new AppModule_MoshiFactory();
  }
}
