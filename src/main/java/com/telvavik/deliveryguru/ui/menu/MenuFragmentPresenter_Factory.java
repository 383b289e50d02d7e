/*
 * Builds MenuFragmentPresenter instances for Dagger from eight providers: the menu, order, auth,
 * banners, region and active-orders repositories, the app schedulers and a MenuGroupSelector. The
 * constructor and create only store the providers. Each get() call reads every provider once, in
 * the order the fields are declared, and passes the eight values to newInstance. newInstance calls
 * the presenter constructor, so every call yields a new presenter. newInstance also serves callers
 * that already hold the dependencies and need no providers.
 */
package com.telvavik.deliveryguru.ui.menu;

import com.telvavik.deliveryguru.data.repositories.ActiveOrdersRepository;
import com.telvavik.deliveryguru.data.repositories.AuthRepository;
import com.telvavik.deliveryguru.data.repositories.BannersRepository;
import com.telvavik.deliveryguru.data.repositories.OrderRepository;
import com.telvavik.deliveryguru.data.repositories.RegionRepository;
import com.telvavik.deliveryguru.data.repositories.menu.MenuRepository;
import com.telvavik.deliveryguru.utils.AppSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Eight providers, one per constructor parameter of MenuFragmentPresenter; the fields are final
 * and never reassigned after construction.
 */
public final class MenuFragmentPresenter_Factory implements Factory<MenuFragmentPresenter> {
  private final Provider<MenuRepository> menuRepositoryProvider;

  private final Provider<AppSchedulers> appSchedulersProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<MenuGroupSelector> menuGroupSelectorProvider;

  private final Provider<BannersRepository> bannersRepositoryProvider;

  private final Provider<RegionRepository> regionRepositoryProvider;

  private final Provider<ActiveOrdersRepository> activeOrdersRepositoryProvider;

  public MenuFragmentPresenter_Factory(Provider<MenuRepository> menuRepositoryProvider,
      Provider<AppSchedulers> appSchedulersProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<MenuGroupSelector> menuGroupSelectorProvider,
      Provider<BannersRepository> bannersRepositoryProvider,
      Provider<RegionRepository> regionRepositoryProvider,
      Provider<ActiveOrdersRepository> activeOrdersRepositoryProvider) {
    this.menuRepositoryProvider = menuRepositoryProvider;
    this.appSchedulersProvider = appSchedulersProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.menuGroupSelectorProvider = menuGroupSelectorProvider;
    this.bannersRepositoryProvider = bannersRepositoryProvider;
    this.regionRepositoryProvider = regionRepositoryProvider;
    this.activeOrdersRepositoryProvider = activeOrdersRepositoryProvider;
  }

  /**
   * If any provider throws, get() stops there; providers earlier in the list have already been
   * read, and no presenter is returned.
   */
  @Override
  public MenuFragmentPresenter get() {
    return newInstance(menuRepositoryProvider.get(), appSchedulersProvider.get(), orderRepositoryProvider.get(), authRepositoryProvider.get(), menuGroupSelectorProvider.get(), bannersRepositoryProvider.get(), regionRepositoryProvider.get(), activeOrdersRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same parameter order; it adds no checks.
   */
  public static MenuFragmentPresenter_Factory create(
      Provider<MenuRepository> menuRepositoryProvider,
      Provider<AppSchedulers> appSchedulersProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<MenuGroupSelector> menuGroupSelectorProvider,
      Provider<BannersRepository> bannersRepositoryProvider,
      Provider<RegionRepository> regionRepositoryProvider,
      Provider<ActiveOrdersRepository> activeOrdersRepositoryProvider) {
    return new MenuFragmentPresenter_Factory(menuRepositoryProvider, appSchedulersProvider, orderRepositoryProvider, authRepositoryProvider, menuGroupSelectorProvider, bannersRepositoryProvider, regionRepositoryProvider, activeOrdersRepositoryProvider);
  }

  /**
   * Because each of the eight parameters has a distinct type, a reordered presenter constructor
   * breaks compilation here rather than silently swapping dependencies.
   */
  public static MenuFragmentPresenter newInstance(MenuRepository menuRepository,
      AppSchedulers appSchedulers, OrderRepository orderRepository, AuthRepository authRepository,
      MenuGroupSelector menuGroupSelector, BannersRepository bannersRepository,
      RegionRepository regionRepository, ActiveOrdersRepository activeOrdersRepository) {
    return new MenuFragmentPresenter(menuRepository, appSchedulers, orderRepository, authRepository, menuGroupSelector, bannersRepository, regionRepository, activeOrdersRepository);
  }
}
