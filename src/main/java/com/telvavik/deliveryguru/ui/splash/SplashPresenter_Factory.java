/*
 * Builds SplashPresenter instances from eight providers covering schedulers, a region settings
 * interactor, geographic zones, the cart, orders, startup work, regions and active orders. Nothing
 * is resolved when the factory is built. get() asks each provider for a value and passes all
 * eight, in constructor order, to newInstance, which calls the SplashPresenter constructor.
 * create() is a static shorthand for the constructor and returns the same factory type.
 */
package com.telvavik.deliveryguru.ui.splash;

import com.telvavik.deliveryguru.cartmanager.CartManager;
import com.telvavik.deliveryguru.data.interactors.RegionSettingsInteractor;
import com.telvavik.deliveryguru.data.interactors.StartupInteractor;
import com.telvavik.deliveryguru.data.repositories.ActiveOrdersRepository;
import com.telvavik.deliveryguru.data.repositories.GeoZoneRepository;
import com.telvavik.deliveryguru.data.repositories.OrderRepository;
import com.telvavik.deliveryguru.data.repositories.RegionRepository;
import com.telvavik.deliveryguru.utils.AppSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Its only state is the eight final providers, so the factory can be reused, and each get() call
 * yields a new presenter.
 */
public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final Provider<AppSchedulers> appSchedulersProvider;

  /**
   * Supplies a RegionSettingsInteractor, which is passed as the presenter's second constructor
   * argument.
   */
  private final Provider<RegionSettingsInteractor> bonusPointsInteractorProvider;

  private final Provider<GeoZoneRepository> geoZoneRepositoryProvider;

  private final Provider<CartManager> cartManagerProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<StartupInteractor> startupInteractorProvider;

  private final Provider<RegionRepository> regionRepositoryProvider;

  private final Provider<ActiveOrdersRepository> activeOrdersRepositoryProvider;

  /**
   * Assigns the providers only, so no dependency is created here.
   */
  public SplashPresenter_Factory(Provider<AppSchedulers> appSchedulersProvider,
      Provider<RegionSettingsInteractor> bonusPointsInteractorProvider,
      Provider<GeoZoneRepository> geoZoneRepositoryProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<StartupInteractor> startupInteractorProvider,
      Provider<RegionRepository> regionRepositoryProvider,
      Provider<ActiveOrdersRepository> activeOrdersRepositoryProvider) {
    this.appSchedulersProvider = appSchedulersProvider;
    this.bonusPointsInteractorProvider = bonusPointsInteractorProvider;
    this.geoZoneRepositoryProvider = geoZoneRepositoryProvider;
    this.cartManagerProvider = cartManagerProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.startupInteractorProvider = startupInteractorProvider;
    this.regionRepositoryProvider = regionRepositoryProvider;
    this.activeOrdersRepositoryProvider = activeOrdersRepositoryProvider;
  }

  @Override
  public SplashPresenter get() {
    // All eight parameter types differ, so a provider passed in the wrong position would not
    // compile. Each call queries every provider once, so how often a dependency is rebuilt rests
    // on that provider's binding.
    return newInstance(appSchedulersProvider.get(), bonusPointsInteractorProvider.get(), geoZoneRepositoryProvider.get(), cartManagerProvider.get(), orderRepositoryProvider.get(), startupInteractorProvider.get(), regionRepositoryProvider.get(), activeOrdersRepositoryProvider.get());
  }

  public static SplashPresenter_Factory create(Provider<AppSchedulers> appSchedulersProvider,
      Provider<RegionSettingsInteractor> bonusPointsInteractorProvider,
      Provider<GeoZoneRepository> geoZoneRepositoryProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<StartupInteractor> startupInteractorProvider,
      Provider<RegionRepository> regionRepositoryProvider,
      Provider<ActiveOrdersRepository> activeOrdersRepositoryProvider) {
    return new SplashPresenter_Factory(appSchedulersProvider, bonusPointsInteractorProvider, geoZoneRepositoryProvider, cartManagerProvider, orderRepositoryProvider, startupInteractorProvider, regionRepositoryProvider, activeOrdersRepositoryProvider);
  }

  /**
   * Lets code that already has the concrete dependencies build a presenter without any providers,
   * matching what get() does after resolving them.
   */
  public static SplashPresenter newInstance(AppSchedulers appSchedulers,
      RegionSettingsInteractor bonusPointsInteractor, GeoZoneRepository geoZoneRepository,
      CartManager cartManager, OrderRepository orderRepository, StartupInteractor startupInteractor,
      RegionRepository regionRepository, ActiveOrdersRepository activeOrdersRepository) {
    return new SplashPresenter(appSchedulers, bonusPointsInteractor, geoZoneRepository, cartManager, orderRepository, startupInteractor, regionRepository, activeOrdersRepository);
  }
}
