package com.telvavik.deliveryguru.ui.di;

import com.telvavik.deliveryguru.data.api.AuthApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provider for AppModule.authApi(). AppModule is a Kotlin object, so the call goes through its
 * INSTANCE; no module instance is kept by the component.
 */
public final class AppModule_AuthApiFactory implements Factory<AuthApi> {
  @Override
  public AuthApi get() {
    return authApi();
  }

  public static AppModule_AuthApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The sign-in service. Scoped by the singleton component, so it is built once. Called directly by
   * DaggerApp_HiltComponents_SingletonC. A null result throws NullPointerException here rather than
   * later at the caller.
   */
  public static AuthApi authApi() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.authApi());
  }

  private static final class InstanceHolder {
    private static final AppModule_AuthApiFactory INSTANCE = new AppModule_AuthApiFactory();
  }
}
