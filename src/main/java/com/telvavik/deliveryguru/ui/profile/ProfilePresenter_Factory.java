/*
 * Creates ProfilePresenter objects from three providers for schedulers, profile data and region
 * data, and defers each lookup until get() is called. get() resolves the providers and delegates
 * to newInstance, which invokes the presenter constructor. create() returns a new factory that
 * wraps the same providers.
 */
package com.telvavik.deliveryguru.ui.profile;

import com.telvavik.deliveryguru.data.repositories.ProfileRepository;
import com.telvavik.deliveryguru.data.repositories.RegionRepository;
import com.telvavik.deliveryguru.utils.AppSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfilePresenter_Factory implements Factory<ProfilePresenter> {
  private final Provider<AppSchedulers> appSchedulersProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<RegionRepository> regionRepositoryProvider;

  public ProfilePresenter_Factory(Provider<AppSchedulers> appSchedulersProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<RegionRepository> regionRepositoryProvider) {
    this.appSchedulersProvider = appSchedulersProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.regionRepositoryProvider = regionRepositoryProvider;
  }

  @Override
  public ProfilePresenter get() {
    // Every call resolves all three providers anew and yields a distinct presenter, with the
    // arguments in the constructor's parameter order.
    return newInstance(appSchedulersProvider.get(), profileRepositoryProvider.get(), regionRepositoryProvider.get());
  }

  public static ProfilePresenter_Factory create(Provider<AppSchedulers> appSchedulersProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<RegionRepository> regionRepositoryProvider) {
    return new ProfilePresenter_Factory(appSchedulersProvider, profileRepositoryProvider, regionRepositoryProvider);
  }

  /**
   * Direct construction path for callers that hold concrete dependencies instead of providers.
   */
  public static ProfilePresenter newInstance(AppSchedulers appSchedulers,
      ProfileRepository profileRepository, RegionRepository regionRepository) {
    return new ProfilePresenter(appSchedulers, profileRepository, regionRepository);
  }
}
