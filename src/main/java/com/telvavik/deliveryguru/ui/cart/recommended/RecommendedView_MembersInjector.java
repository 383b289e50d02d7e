/*
 * Dagger field injector for RecommendedView: one provider per injected field. injectMembers asks
 * each provider for a value and stores it, the presenter before the cart manager.
 */
package com.telvavik.deliveryguru.ui.cart.recommended;

import com.telvavik.deliveryguru.cartmanager.CartManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills RecommendedView's fields from its constructor (through Hilt_RecommendedView).
 */
public final class RecommendedView_MembersInjector implements MembersInjector<RecommendedView> {
  /**
   * Each injectMembers call invokes get() again; the binding's scope decides whether that yields
   * the same instance.
   */
  private final Provider<RecommendedPresenter> presenterProvider;

  private final Provider<CartManager> cartManagerProvider;

  public RecommendedView_MembersInjector(Provider<RecommendedPresenter> presenterProvider,
      Provider<CartManager> cartManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.cartManagerProvider = cartManagerProvider;
  }

  public static MembersInjector<RecommendedView> create(Provider<RecommendedPresenter> presenterProvider,
      Provider<CartManager> cartManagerProvider) {
    return new RecommendedView_MembersInjector(presenterProvider, cartManagerProvider);
  }

  @Override
  public void injectMembers(RecommendedView instance) {
    injectPresenter(instance, presenterProvider.get());
    injectCartManager(instance, cartManagerProvider.get());
  }

  /**
   * Plain field assignment, possible from Java because a lateinit property's backing field shares
   * the property's visibility.
   */
  public static void injectPresenter(RecommendedView instance, RecommendedPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectCartManager(RecommendedView instance, CartManager cartManager) {
    instance.cartManager = cartManager;
  }
}
