/*
 * Builds BonusPointsHistoryPresenter instances for Dagger from three providers: a region settings
 * interactor, the app schedulers and the bonus points repository. The providers are kept once at
 * construction. Each get() call pulls one value from every provider and hands them to newInstance,
 * which calls the presenter constructor. create is a static shortcut for the constructor.
 * newInstance can also be called directly when the dependencies are already in hand.
 */
package com.telvavik.deliveryguru.ui.bonuspoints;

import com.telvavik.deliveryguru.data.interactors.RegionSettingsInteractor;
import com.telvavik.deliveryguru.data.repositories.BonusPointsRepository;
import com.telvavik.deliveryguru.utils.AppSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BonusPointsHistoryPresenter_Factory implements Factory<BonusPointsHistoryPresenter> {
  private final Provider<RegionSettingsInteractor> regionSettingsInteractorProvider;

  private final Provider<AppSchedulers> appSchedulersProvider;

  private final Provider<BonusPointsRepository> bonusPointsRepositoryProvider;

  public BonusPointsHistoryPresenter_Factory(
      Provider<RegionSettingsInteractor> regionSettingsInteractorProvider,
      Provider<AppSchedulers> appSchedulersProvider,
      Provider<BonusPointsRepository> bonusPointsRepositoryProvider) {
    this.regionSettingsInteractorProvider = regionSettingsInteractorProvider;
    this.appSchedulersProvider = appSchedulersProvider;
    this.bonusPointsRepositoryProvider = bonusPointsRepositoryProvider;
  }

  @Override
  public BonusPointsHistoryPresenter get() {
    // Each call makes a new presenter; whether the three dependencies are shared between
    // presenters depends on how their providers are bound.
    return newInstance(regionSettingsInteractorProvider.get(), appSchedulersProvider.get(), bonusPointsRepositoryProvider.get());
  }

  public static BonusPointsHistoryPresenter_Factory create(
      Provider<RegionSettingsInteractor> regionSettingsInteractorProvider,
      Provider<AppSchedulers> appSchedulersProvider,
      Provider<BonusPointsRepository> bonusPointsRepositoryProvider) {
    return new BonusPointsHistoryPresenter_Factory(regionSettingsInteractorProvider, appSchedulersProvider, bonusPointsRepositoryProvider);
  }

  public static BonusPointsHistoryPresenter newInstance(
      RegionSettingsInteractor regionSettingsInteractor, AppSchedulers appSchedulers,
      BonusPointsRepository bonusPointsRepository) {
    return new BonusPointsHistoryPresenter(regionSettingsInteractor, appSchedulers, bonusPointsRepository);
  }
}
