/*
 * Builds EditProfilePresenter instances for Dagger from providers of the auth repository, the
 * profile repository and the app schedulers. The constructor and create both just keep the
 * providers. get() draws one value from each on every call and passes them to newInstance, which
 * invokes the presenter constructor.
 */
package com.telvavik.deliveryguru.ui.editprofile;

import com.telvavik.deliveryguru.data.repositories.AuthRepository;
import com.telvavik.deliveryguru.data.repositories.ProfileRepository;
import com.telvavik.deliveryguru.utils.AppSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditProfilePresenter_Factory implements Factory<EditProfilePresenter> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<AppSchedulers> appSchedulersProvider;

  public EditProfilePresenter_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<AppSchedulers> appSchedulersProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.appSchedulersProvider = appSchedulersProvider;
  }

  @Override
  public EditProfilePresenter get() {
    // Each call yields a new presenter, since newInstance always uses the new operator.
    return newInstance(authRepositoryProvider.get(), profileRepositoryProvider.get(), appSchedulersProvider.get());
  }

  public static EditProfilePresenter_Factory create(Provider<AuthRepository> authRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<AppSchedulers> appSchedulersProvider) {
    return new EditProfilePresenter_Factory(authRepositoryProvider, profileRepositoryProvider, appSchedulersProvider);
  }

  /**
   * Usable without Dagger: the parameter order (auth, profile, schedulers) matches the presenter
   * constructor exactly.
   */
  public static EditProfilePresenter newInstance(AuthRepository authRepository,
      ProfileRepository profileRepository, AppSchedulers appSchedulers) {
    return new EditProfilePresenter(authRepository, profileRepository, appSchedulers);
  }
}
