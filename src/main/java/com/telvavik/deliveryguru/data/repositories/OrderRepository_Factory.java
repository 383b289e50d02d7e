/*
 * Dagger Factory for OrderRepository built on four Providers: API service, file cache factory,
 * order-creation request builder and active-orders repository. Nothing is fetched at construction
 * time. get() pulls one value from each provider in that order and passes them through newInstance
 * to the OrderRepository constructor, creating a new repository on every call.
 */
package com.telvavik.deliveryguru.data.repositories;

import com.telvavik.deliveryguru.data.api.ApiService;
import com.telvavik.deliveryguru.utils.DataFileCacheFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderRepository_Factory implements Factory<OrderRepository> {
  /**
   * All four provider fields are final and assigned only in the constructor.
   */
  private final Provider<ApiService> apiProvider;

  private final Provider<DataFileCacheFactory> cacheFactoryProvider;

  private final Provider<OrderCreationRequestBuilder> orderCreationRequestBuilderProvider;

  private final Provider<ActiveOrdersRepository> activeOrdersRepositoryProvider;

  public OrderRepository_Factory(Provider<ApiService> apiProvider,
      Provider<DataFileCacheFactory> cacheFactoryProvider,
      Provider<OrderCreationRequestBuilder> orderCreationRequestBuilderProvider,
      Provider<ActiveOrdersRepository> activeOrdersRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.cacheFactoryProvider = cacheFactoryProvider;
    this.orderCreationRequestBuilderProvider = orderCreationRequestBuilderProvider;
    this.activeOrdersRepositoryProvider = activeOrdersRepositoryProvider;
  }

  @Override
  public OrderRepository get() {
    // Resolving activeOrdersRepositoryProvider last means any work that provider does runs after
    // the other three dependencies are obtained.
    return newInstance(apiProvider.get(), cacheFactoryProvider.get(), orderCreationRequestBuilderProvider.get(), activeOrdersRepositoryProvider.get());
  }

  public static OrderRepository_Factory create(Provider<ApiService> apiProvider,
      Provider<DataFileCacheFactory> cacheFactoryProvider,
      Provider<OrderCreationRequestBuilder> orderCreationRequestBuilderProvider,
      Provider<ActiveOrdersRepository> activeOrdersRepositoryProvider) {
    // Static alternative to the constructor that only wraps the four providers.
    return new OrderRepository_Factory(apiProvider, cacheFactoryProvider, orderCreationRequestBuilderProvider, activeOrdersRepositoryProvider);
  }

  public static OrderRepository newInstance(ApiService api, DataFileCacheFactory cacheFactory,
      OrderCreationRequestBuilder orderCreationRequestBuilder,
      ActiveOrdersRepository activeOrdersRepository) {
    // Direct construction from resolved dependencies; the arguments keep the order of the
    // OrderRepository constructor.
    return new OrderRepository(api, cacheFactory, orderCreationRequestBuilder, activeOrdersRepository);
  }
}
