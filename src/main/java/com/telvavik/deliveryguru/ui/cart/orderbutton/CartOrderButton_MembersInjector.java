/*
 * Dagger field injector for CartOrderButton: keeps one provider per injected field and, in
 * injectMembers, takes a value from each and assigns it, presenter first.
 */
package com.telvavik.deliveryguru.ui.cart.orderbutton;

import com.telvavik.deliveryguru.cartmanager.CartManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills CartOrderButton's fields from its constructor (through Hilt_CartOrderButton).
 */
public final class CartOrderButton_MembersInjector implements MembersInjector<CartOrderButton> {
  /**
   * Whether get() hands out a new or a shared instance is decided by the binding's scope, not
   * here.
   */
  private final Provider<CartOrderButtonPresenter> presenterProvider;

  private final Provider<CartManager> cartManagerProvider;

  public CartOrderButton_MembersInjector(Provider<CartOrderButtonPresenter> presenterProvider,
      Provider<CartManager> cartManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.cartManagerProvider = cartManagerProvider;
  }

  public static MembersInjector<CartOrderButton> create(Provider<CartOrderButtonPresenter> presenterProvider,
      Provider<CartManager> cartManagerProvider) {
    return new CartOrderButton_MembersInjector(presenterProvider, cartManagerProvider);
  }

  @Override
  public void injectMembers(CartOrderButton instance) {
    injectPresenter(instance, presenterProvider.get());
    injectCartManager(instance, cartManagerProvider.get());
  }

  /**
   * Writes the field directly; Kotlin exposes a lateinit property's field with the property's
   * visibility, so this Java code can reach it.
   */
  public static void injectPresenter(CartOrderButton instance, CartOrderButtonPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectCartManager(CartOrderButton instance, CartManager cartManager) {
    instance.cartManager = cartManager;
  }
}
