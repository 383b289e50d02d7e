/*
 * Dagger Factory that creates an AuthRepository from five Providers: resource manager, auth API,
 * general API service, signer and profile repository. The constructor or create only records the
 * providers. get() resolves all five, in that order, and passes them to newInstance, which invokes
 * the AuthRepository constructor, giving a new object per call.
 */
package com.telvavik.deliveryguru.data.repositories;

import com.telvavik.deliveryguru.data.api.ApiService;
import com.telvavik.deliveryguru.data.api.AuthApi;
import com.telvavik.deliveryguru.utils.ResourceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthRepository_Factory implements Factory<AuthRepository> {
  /**
   * The fields are final and set once, so one factory always draws from the same five providers.
   */
  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<AuthApi> authApiProvider;

  private final Provider<ApiService> apiProvider;

  private final Provider<AuthSigner> authSignerProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  public AuthRepository_Factory(Provider<ResourceManager> resourceManagerProvider,
      Provider<AuthApi> authApiProvider, Provider<ApiService> apiProvider,
      Provider<AuthSigner> authSignerProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
    this.authApiProvider = authApiProvider;
    this.apiProvider = apiProvider;
    this.authSignerProvider = authSignerProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public AuthRepository get() {
    // Each call resolves every provider again, so the repository receives whatever each provider
    // returns at that moment.
    return newInstance(resourceManagerProvider.get(), authApiProvider.get(), apiProvider.get(), authSignerProvider.get(), profileRepositoryProvider.get());
  }

  /**
   * Equivalent to calling the constructor. No dependency is looked up until get() is invoked.
   */
  public static AuthRepository_Factory create(Provider<ResourceManager> resourceManagerProvider,
      Provider<AuthApi> authApiProvider, Provider<ApiService> apiProvider,
      Provider<AuthSigner> authSignerProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new AuthRepository_Factory(resourceManagerProvider, authApiProvider, apiProvider, authSignerProvider, profileRepositoryProvider);
  }

  /**
   * Forwards the five resolved values to the AuthRepository constructor in the same order, without
   * any checks.
   */
  public static AuthRepository newInstance(ResourceManager resourceManager, AuthApi authApi,
      ApiService api, AuthSigner authSigner, ProfileRepository profileRepository) {
    return new AuthRepository(resourceManager, authApi, api, authSigner, profileRepository);
  }
}
