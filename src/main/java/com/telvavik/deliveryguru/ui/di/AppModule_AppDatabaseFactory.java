package com.telvavik.deliveryguru.ui.di;

import android.content.Context;

import com.telvavik.deliveryguru.data.database.AppDatabase;
import com.telvavik.deliveryguru.data.database.DatabaseTypesConverter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider for AppModule.appDatabase(). AppModule is a Kotlin object, so the call goes through its
 * INSTANCE; no module instance is kept by the component.
 */
public final class AppModule_AppDatabaseFactory implements Factory<AppDatabase> {
  private final Provider<Context> contextProvider;

  private final Provider<DatabaseTypesConverter> convertersProvider;

  public AppModule_AppDatabaseFactory(Provider<Context> contextProvider, Provider<DatabaseTypesConverter> convertersProvider) {
    this.contextProvider = contextProvider;
    this.convertersProvider = convertersProvider;
  }

  @Override
  public AppDatabase get() {
    return appDatabase(contextProvider.get(), convertersProvider.get());
  }

  public static AppModule_AppDatabaseFactory create(Provider<Context> contextProvider, Provider<DatabaseTypesConverter> convertersProvider) {
    return new AppModule_AppDatabaseFactory(contextProvider, convertersProvider);
  }

  /**
   * Opens the Room database with the given converter. The context is the application context.
   * Called directly by DaggerApp_HiltComponents_SingletonC. A null result throws
   * NullPointerException here rather than later at the caller.
   */
  public static AppDatabase appDatabase(Context context, DatabaseTypesConverter converters) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.appDatabase(context, converters));
  }
}
