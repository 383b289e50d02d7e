/*
 * Dagger members injector for CartView's one injected field. injectMembers asks the provider for a
 * presenter on every call, and the static injectPresenter assigns it straight to the field.
 */
package com.telvavik.deliveryguru.ui.widget.cartview;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets CartView's presenter from its constructor (through Hilt_CartView).
 */
public final class CartView_MembersInjector implements MembersInjector<CartView> {
  private final Provider<CartViewPresenter> presenterProvider;

  public CartView_MembersInjector(Provider<CartViewPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CartView> create(Provider<CartViewPresenter> presenterProvider) {
    return new CartView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CartView instance) {
    // Each injection takes a fresh get() from the provider.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CartView instance, CartViewPresenter presenter) {
    instance.presenter = presenter;
  }
}
