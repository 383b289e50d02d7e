package com.telvavik.deliveryguru;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets App's one injected field. The application object is created by the system, so the singleton
 * component fills it from Hilt_App.onCreate, before App.onCreate reads appLifecycle.
 */
public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<AppLifecycle> appLifecycleProvider;

  public App_MembersInjector(Provider<AppLifecycle> appLifecycleProvider) {
    this.appLifecycleProvider = appLifecycleProvider;
  }

  public static MembersInjector<App> create(Provider<AppLifecycle> appLifecycleProvider) {
    return new App_MembersInjector(appLifecycleProvider);
  }

  @Override
  public void injectMembers(App instance) {
    injectAppLifecycle(instance, appLifecycleProvider.get());
  }

  public static void injectAppLifecycle(App instance, AppLifecycle appLifecycle) {
    instance.appLifecycle = appLifecycle;
  }
}
