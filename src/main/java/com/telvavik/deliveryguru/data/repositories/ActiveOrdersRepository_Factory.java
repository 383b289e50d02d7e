/*
 * Dagger Factory for ActiveOrdersRepository. It keeps five Providers and resolves them only inside
 * get(), one after another in declaration order. The resulting values go through newInstance into
 * the repository constructor, so each get() call produces a new repository.
 */
package com.telvavik.deliveryguru.data.repositories;

import com.telvavik.deliveryguru.AppLifecycle;
import com.telvavik.deliveryguru.data.api.ApiService;
import com.telvavik.deliveryguru.utils.AppSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActiveOrdersRepository_Factory implements Factory<ActiveOrdersRepository> {
  /**
   * Each field is read exactly once per get() call and never reassigned after construction.
   */
  private final Provider<ApiService> apiProvider;

  private final Provider<AppLifecycle> appLifecycleProvider;

  private final Provider<AppSchedulers> appSchedulersProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<RegionRepository> regionRepositoryProvider;

  public ActiveOrdersRepository_Factory(Provider<ApiService> apiProvider,
      Provider<AppLifecycle> appLifecycleProvider,
      Provider<AppSchedulers> appSchedulersProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<RegionRepository> regionRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.appLifecycleProvider = appLifecycleProvider;
    this.appSchedulersProvider = appSchedulersProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.regionRepositoryProvider = regionRepositoryProvider;
  }

  @Override
  public ActiveOrdersRepository get() {
    // Resolution order here is API, lifecycle, schedulers, auth, then region, matching the
    // constructor's parameter order.
    return newInstance(apiProvider.get(), appLifecycleProvider.get(), appSchedulersProvider.get(), authRepositoryProvider.get(), regionRepositoryProvider.get());
  }

  public static ActiveOrdersRepository_Factory create(Provider<ApiService> apiProvider,
      Provider<AppLifecycle> appLifecycleProvider,
      Provider<AppSchedulers> appSchedulersProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<RegionRepository> regionRepositoryProvider) {
    // Static counterpart of the constructor. It just wraps the five providers without resolving
    // any of them.
    return new ActiveOrdersRepository_Factory(apiProvider, appLifecycleProvider, appSchedulersProvider, authRepositoryProvider, regionRepositoryProvider);
  }

  public static ActiveOrdersRepository newInstance(ApiService api, AppLifecycle appLifecycle,
      AppSchedulers appSchedulers, AuthRepository authRepository,
      RegionRepository regionRepository) {
    // Takes concrete dependencies rather than providers, so it can build a repository without
    // going through a factory instance.
    return new ActiveOrdersRepository(api, appLifecycle, appSchedulers, authRepository, regionRepository);
  }
}
