/*
 * Builds PaymentMethodPresenter instances for Dagger from providers of the app schedulers, the
 * region repository and the payment repository. The constructor or create only stores the three
 * providers. get() asks each of them for a value on every call, then passes all three to
 * newInstance, which constructs the presenter directly.
 */
package com.telvavik.deliveryguru.ui.checkout.paymentmethod;

import com.telvavik.deliveryguru.data.repositories.PaymentRepository;
import com.telvavik.deliveryguru.data.repositories.RegionRepository;
import com.telvavik.deliveryguru.utils.AppSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentMethodPresenter_Factory implements Factory<PaymentMethodPresenter> {
  private final Provider<AppSchedulers> appSchedulersProvider;

  private final Provider<RegionRepository> regionRepositoryProvider;

  private final Provider<PaymentRepository> paymentRepositoryProvider;

  public PaymentMethodPresenter_Factory(Provider<AppSchedulers> appSchedulersProvider,
      Provider<RegionRepository> regionRepositoryProvider,
      Provider<PaymentRepository> paymentRepositoryProvider) {
    this.appSchedulersProvider = appSchedulersProvider;
    this.regionRepositoryProvider = regionRepositoryProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
  }

  @Override
  public PaymentMethodPresenter get() {
    // Providers are read in the order schedulers, region, payment; an exception from any one of
    // them propagates out of get() and no presenter is built.
    return newInstance(appSchedulersProvider.get(), regionRepositoryProvider.get(), paymentRepositoryProvider.get());
  }

  public static PaymentMethodPresenter_Factory create(
      Provider<AppSchedulers> appSchedulersProvider,
      Provider<RegionRepository> regionRepositoryProvider,
      Provider<PaymentRepository> paymentRepositoryProvider) {
    return new PaymentMethodPresenter_Factory(appSchedulersProvider, regionRepositoryProvider, paymentRepositoryProvider);
  }

  public static PaymentMethodPresenter newInstance(AppSchedulers appSchedulers,
      RegionRepository regionRepository, PaymentRepository paymentRepository) {
    return new PaymentMethodPresenter(appSchedulers, regionRepository, paymentRepository);
  }
}
