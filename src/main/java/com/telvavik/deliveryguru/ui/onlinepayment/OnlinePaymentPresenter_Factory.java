/*
 * Dagger factory that builds an OnlinePaymentPresenter from three providers. Each get call asks
 * every provider for a value and constructs a new presenter.
 */
package com.telvavik.deliveryguru.ui.onlinepayment;

import com.telvavik.deliveryguru.data.api.ApiService;
import com.telvavik.deliveryguru.data.repositories.OrderRepository;
import com.telvavik.deliveryguru.utils.AppSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnlinePaymentPresenter_Factory implements Factory<OnlinePaymentPresenter> {
  /**
   * Providers are stored and only queried inside get, so dependencies are resolved on each request
   * rather than at construction.
   */
  private final Provider<AppSchedulers> appSchedulersProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<ApiService> apiProvider;

  public OnlinePaymentPresenter_Factory(Provider<AppSchedulers> appSchedulersProvider,
      Provider<OrderRepository> orderRepositoryProvider, Provider<ApiService> apiProvider) {
    this.appSchedulersProvider = appSchedulersProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public OnlinePaymentPresenter get() {
    // Argument order must match the presenter constructor: schedulers, then order repository, then
    // API service.
    return newInstance(appSchedulersProvider.get(), orderRepositoryProvider.get(), apiProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same three providers.
   */
  public static OnlinePaymentPresenter_Factory create(
      Provider<AppSchedulers> appSchedulersProvider,
      Provider<OrderRepository> orderRepositoryProvider, Provider<ApiService> apiProvider) {
    return new OnlinePaymentPresenter_Factory(appSchedulersProvider, orderRepositoryProvider, apiProvider);
  }

  /**
   * Builds a presenter directly from ready dependencies, bypassing the providers.
   */
  public static OnlinePaymentPresenter newInstance(AppSchedulers appSchedulers,
      OrderRepository orderRepository, ApiService api) {
    return new OnlinePaymentPresenter(appSchedulers, orderRepository, api);
  }
}
