package com.telvavik.deliveryguru.ui.di;

import com.telvavik.deliveryguru.data.api.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provider for AppModule.apiService(). AppModule is a Kotlin object, so the call goes through its
 * INSTANCE; no module instance is kept by the component.
 */
public final class AppModule_ApiServiceFactory implements Factory<ApiService> {
  @Override
  public ApiService get() {
    return apiService();
  }

  public static AppModule_ApiServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The Retrofit ApiService. Scoped by the singleton component (DoubleCheck), so it is built once.
   * Called directly by DaggerApp_HiltComponents_SingletonC. A null result throws
   * NullPointerException here rather than later at the caller.
   */
  public static ApiService apiService() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.apiService());
  }

  private static final class InstanceHolder {
    private static final AppModule_ApiServiceFactory INSTANCE = new AppModule_ApiServiceFactory();
  }
}
