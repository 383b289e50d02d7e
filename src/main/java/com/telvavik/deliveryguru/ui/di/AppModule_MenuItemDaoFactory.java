package com.telvavik.deliveryguru.ui.di;

import com.telvavik.deliveryguru.data.database.AppDatabase;
import com.telvavik.deliveryguru.data.database.MenuItemDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider for AppModule.menuItemDao(). AppModule is a Kotlin object, so the call goes through its
 * INSTANCE; no module instance is kept by the component.
 */
public final class AppModule_MenuItemDaoFactory implements Factory<MenuItemDao> {
  private final Provider<AppDatabase> dbProvider;

  public AppModule_MenuItemDaoFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public MenuItemDao get() {
    return menuItemDao(dbProvider.get());
  }

  public static AppModule_MenuItemDaoFactory create(Provider<AppDatabase> dbProvider) {
    return new AppModule_MenuItemDaoFactory(dbProvider);
  }

  /**
   * The menu DAO of the given database. Called directly by DaggerApp_HiltComponents_SingletonC. A
   * null result throws NullPointerException here rather than later at the caller.
   */
  public static MenuItemDao menuItemDao(AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.menuItemDao(db));
  }
}
