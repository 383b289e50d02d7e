/*
 * Builds CardsPresenter instances for Dagger from providers of the app schedulers and the payment
 * repository. get() reads both providers on every call and forwards the values to newInstance, so
 * each call returns a new presenter; create mirrors the constructor.
 */
package com.telvavik.deliveryguru.ui.cards;

import com.telvavik.deliveryguru.data.repositories.PaymentRepository;
import com.telvavik.deliveryguru.utils.AppSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardsPresenter_Factory implements Factory<CardsPresenter> {
  private final Provider<AppSchedulers> appSchedulersProvider;

  private final Provider<PaymentRepository> paymentRepositoryProvider;

  public CardsPresenter_Factory(Provider<AppSchedulers> appSchedulersProvider,
      Provider<PaymentRepository> paymentRepositoryProvider) {
    this.appSchedulersProvider = appSchedulersProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
  }

  @Override
  public CardsPresenter get() {
    return newInstance(appSchedulersProvider.get(), paymentRepositoryProvider.get());
  }

  public static CardsPresenter_Factory create(Provider<AppSchedulers> appSchedulersProvider,
      Provider<PaymentRepository> paymentRepositoryProvider) {
    return new CardsPresenter_Factory(appSchedulersProvider, paymentRepositoryProvider);
  }

  public static CardsPresenter newInstance(AppSchedulers appSchedulers,
      PaymentRepository paymentRepository) {
    // Argument order here must match the CardsPresenter constructor, which takes the schedulers
    // first and the repository second.
    return new CardsPresenter(appSchedulers, paymentRepository);
  }
}
