/*
 * Builds AuthPresenter instances for dependency injection. It keeps one provider per constructor
 * argument, and on each get it pulls a value from every provider and passes the values to
 * newInstance. create is a static equivalent of the constructor, and newInstance builds a
 * presenter from ready values without any providers.
 */
package com.telvavik.deliveryguru.ui.auth;

import com.telvavik.deliveryguru.data.interactors.RegionSettingsInteractor;
import com.telvavik.deliveryguru.data.repositories.AuthRepository;
import com.telvavik.deliveryguru.data.repositories.ProfileRepository;
import com.telvavik.deliveryguru.data.repositories.RegionRepository;
import com.telvavik.deliveryguru.utils.AppSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The five providers are stored unchanged and read only when get runs, so nothing is resolved
 * while the factory is being built.
 */
public final class AuthPresenter_Factory implements Factory<AuthPresenter> {
  private final Provider<AppSchedulers> appSchedulersProvider;

  private final Provider<RegionSettingsInteractor> regionSettingsInteractorProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<RegionRepository> regionRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  public AuthPresenter_Factory(Provider<AppSchedulers> appSchedulersProvider,
      Provider<RegionSettingsInteractor> regionSettingsInteractorProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<RegionRepository> regionRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.appSchedulersProvider = appSchedulersProvider;
    this.regionSettingsInteractorProvider = regionSettingsInteractorProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.regionRepositoryProvider = regionRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  /**
   * Calls every provider anew on each request, so each call builds a new presenter, and each
   * dependency is as fresh or as shared as its provider makes it.
   */
  @Override
  public AuthPresenter get() {
    return newInstance(appSchedulersProvider.get(), regionSettingsInteractorProvider.get(), authRepositoryProvider.get(), regionRepositoryProvider.get(), profileRepositoryProvider.get());
  }

  public static AuthPresenter_Factory create(Provider<AppSchedulers> appSchedulersProvider,
      Provider<RegionSettingsInteractor> regionSettingsInteractorProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<RegionRepository> regionRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new AuthPresenter_Factory(appSchedulersProvider, regionSettingsInteractorProvider, authRepositoryProvider, regionRepositoryProvider, profileRepositoryProvider);
  }

  /**
   * Argument order must match AuthPresenter's constructor, since the values are passed straight
   * through in the same positions.
   */
  public static AuthPresenter newInstance(AppSchedulers appSchedulers,
      RegionSettingsInteractor regionSettingsInteractor, AuthRepository authRepository,
      RegionRepository regionRepository, ProfileRepository profileRepository) {
    return new AuthPresenter(appSchedulers, regionSettingsInteractor, authRepository, regionRepository, profileRepository);
  }
}
