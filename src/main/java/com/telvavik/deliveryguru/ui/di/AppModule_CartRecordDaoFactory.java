package com.telvavik.deliveryguru.ui.di;

import com.telvavik.deliveryguru.data.database.AppDatabase;
import com.telvavik.deliveryguru.data.database.CartRecordDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider for AppModule.cartRecordDao(). AppModule is a Kotlin object, so the call goes through
 * its INSTANCE; no module instance is kept by the component.
 */
public final class AppModule_CartRecordDaoFactory implements Factory<CartRecordDao> {
  private final Provider<AppDatabase> dbProvider;

  public AppModule_CartRecordDaoFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public CartRecordDao get() {
    return cartRecordDao(dbProvider.get());
  }

  public static AppModule_CartRecordDaoFactory create(Provider<AppDatabase> dbProvider) {
    return new AppModule_CartRecordDaoFactory(dbProvider);
  }

  /**
   * The cart DAO of the given database. Called directly by DaggerApp_HiltComponents_SingletonC. A
   * null result throws NullPointerException here rather than later at the caller.
   */
  public static CartRecordDao cartRecordDao(AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.cartRecordDao(db));
  }
}
