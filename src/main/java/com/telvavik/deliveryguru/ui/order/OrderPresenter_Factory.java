/*
 * Builds OrderPresenter instances for the dependency-injection graph by holding a Provider for
 * each of the presenter's six dependencies and resolving them only when a presenter is requested.
 * get() pulls one value from each provider and hands them to newInstance, which calls the
 * presenter constructor. create() is a static route to the same factory object.
 */
package com.telvavik.deliveryguru.ui.order;

import com.telvavik.deliveryguru.data.repositories.ActiveOrdersRepository;
import com.telvavik.deliveryguru.data.repositories.OrderRepository;
import com.telvavik.deliveryguru.data.repositories.ProfileRepository;
import com.telvavik.deliveryguru.data.repositories.RegionRepository;
import com.telvavik.deliveryguru.data.repositories.menu.MenuRepository;
import com.telvavik.deliveryguru.utils.AppSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Its only state is the six final providers, so one factory can be shared and get() called any
 * number of times, with each call constructing a separate OrderPresenter.
 */
public final class OrderPresenter_Factory implements Factory<OrderPresenter> {
  private final Provider<AppSchedulers> appSchedulersProvider;

  private final Provider<MenuRepository> menuRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<RegionRepository> regionRepositoryProvider;

  private final Provider<ActiveOrdersRepository> activeOrdersRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  /**
   * Only stores the providers and queries none of them, so no dependency is obtained until get()
   * runs.
   */
  public OrderPresenter_Factory(Provider<AppSchedulers> appSchedulersProvider,
      Provider<MenuRepository> menuRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<RegionRepository> regionRepositoryProvider,
      Provider<ActiveOrdersRepository> activeOrdersRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.appSchedulersProvider = appSchedulersProvider;
    this.menuRepositoryProvider = menuRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.regionRepositoryProvider = regionRepositoryProvider;
    this.activeOrdersRepositoryProvider = activeOrdersRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public OrderPresenter get() {
    // Providers are read in the order the presenter constructor lists its parameters, and each
    // call asks every provider again. Whether the presenter shares a repository with other objects
    // therefore depends on how that provider is bound.
    return newInstance(appSchedulersProvider.get(), menuRepositoryProvider.get(), orderRepositoryProvider.get(), regionRepositoryProvider.get(), activeOrdersRepositoryProvider.get(), profileRepositoryProvider.get());
  }

  public static OrderPresenter_Factory create(Provider<AppSchedulers> appSchedulersProvider,
      Provider<MenuRepository> menuRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<RegionRepository> regionRepositoryProvider,
      Provider<ActiveOrdersRepository> activeOrdersRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new OrderPresenter_Factory(appSchedulersProvider, menuRepositoryProvider, orderRepositoryProvider, regionRepositoryProvider, activeOrdersRepositoryProvider, profileRepositoryProvider);
  }

  /**
   * Lets callers that already hold all six dependencies build a presenter directly, without going
   * through the providers.
   */
  public static OrderPresenter newInstance(AppSchedulers appSchedulers, MenuRepository menuRepository,
      OrderRepository orderRepository, RegionRepository regionRepository,
      ActiveOrdersRepository activeOrdersRepository, ProfileRepository profileRepository) {
    return new OrderPresenter(appSchedulers, menuRepository, orderRepository, regionRepository, activeOrdersRepository, profileRepository);
  }
}
