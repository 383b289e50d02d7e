/*
 * Dagger Factory that builds a CartValidationInteractor from seven injected Providers. The
 * constructor and create only store the providers, and nothing is resolved until get() runs. Each
 * get() asks every provider for a value in constructor order, then hands the results to
 * newInstance. newInstance calls the CartValidationInteractor constructor directly, so every get()
 * call yields a new interactor, whatever the providers themselves return.
 */
package com.telvavik.deliveryguru.data.interactors;

import com.squareup.moshi.Moshi;
import com.telvavik.deliveryguru.cartmanager.CartManager;
import com.telvavik.deliveryguru.data.api.ApiService;
import com.telvavik.deliveryguru.data.repositories.PaymentRepository;
import com.telvavik.deliveryguru.data.repositories.menu.MenuRepository;
import com.telvavik.deliveryguru.data.repositories.menu.MenuStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartValidationInteractor_Factory implements Factory<CartValidationInteractor> {
  /**
   * Storing Providers instead of resolved objects defers each dependency lookup to the moment
   * get() is called.
   */
  private final Provider<ApiService> apiProvider;

  private final Provider<MenuStorage> menuStorageProvider;

  private final Provider<CartManager> cartManagerProvider;

  private final Provider<MenuRepository> menuRepositoryProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<StartupInteractor> startupInteractorProvider;

  private final Provider<PaymentRepository> paymentRepositoryProvider;

  public CartValidationInteractor_Factory(Provider<ApiService> apiProvider,
      Provider<MenuStorage> menuStorageProvider, Provider<CartManager> cartManagerProvider,
      Provider<MenuRepository> menuRepositoryProvider, Provider<Moshi> moshiProvider,
      Provider<StartupInteractor> startupInteractorProvider,
      Provider<PaymentRepository> paymentRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.menuStorageProvider = menuStorageProvider;
    this.cartManagerProvider = cartManagerProvider;
    this.menuRepositoryProvider = menuRepositoryProvider;
    this.moshiProvider = moshiProvider;
    this.startupInteractorProvider = startupInteractorProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
  }

  @Override
  public CartValidationInteractor get() {
    // Providers are queried left to right, so any work done while resolving the API service
    // happens before the menu storage is resolved, and so on down the list.
    return newInstance(apiProvider.get(), menuStorageProvider.get(), cartManagerProvider.get(), menuRepositoryProvider.get(), moshiProvider.get(), startupInteractorProvider.get(), paymentRepositoryProvider.get());
  }

  /**
   * Static entry point matching the constructor. It performs no null checks, so a missing provider
   * fails only when get() later calls it.
   */
  public static CartValidationInteractor_Factory create(Provider<ApiService> apiProvider,
      Provider<MenuStorage> menuStorageProvider, Provider<CartManager> cartManagerProvider,
      Provider<MenuRepository> menuRepositoryProvider, Provider<Moshi> moshiProvider,
      Provider<StartupInteractor> startupInteractorProvider,
      Provider<PaymentRepository> paymentRepositoryProvider) {
    return new CartValidationInteractor_Factory(apiProvider, menuStorageProvider, cartManagerProvider, menuRepositoryProvider, moshiProvider, startupInteractorProvider, paymentRepositoryProvider);
  }

  /**
   * Needs no factory instance: the seven already-resolved values are passed unchanged, in the same
   * order, to the interactor's constructor.
   */
  public static CartValidationInteractor newInstance(ApiService api, MenuStorage menuStorage,
      CartManager cartManager, MenuRepository menuRepository, Moshi moshi,
      StartupInteractor startupInteractor, PaymentRepository paymentRepository) {
    return new CartValidationInteractor(api, menuStorage, cartManager, menuRepository, moshi, startupInteractor, paymentRepository);
  }
}
