/*
 * Sets ItemSearchFragment's presenter, cartManager and dialogsController from providers held since
 * construction. injectMembers takes one value from each provider, in that order, at the time it
 * runs, and writes it through the matching static setter. The setters assign the fields directly
 * and can also be called on their own with ready values. create only wraps the providers and
 * fetches nothing.
 */
package com.telvavik.deliveryguru.ui.menu.search;

import com.telvavik.deliveryguru.cartmanager.CartManager;
import com.telvavik.deliveryguru.ui.dialogs.DialogsController;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills ItemSearchFragment's fields when the fragment attaches.
 */
public final class ItemSearchFragment_MembersInjector implements MembersInjector<ItemSearchFragment> {
  private final Provider<ItemSearchPresenter> presenterProvider;

  private final Provider<CartManager> cartManagerProvider;

  private final Provider<DialogsController> dialogsControllerProvider;

  public ItemSearchFragment_MembersInjector(Provider<ItemSearchPresenter> presenterProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<DialogsController> dialogsControllerProvider) {
    this.presenterProvider = presenterProvider;
    this.cartManagerProvider = cartManagerProvider;
    this.dialogsControllerProvider = dialogsControllerProvider;
  }

  public static MembersInjector<ItemSearchFragment> create(Provider<ItemSearchPresenter> presenterProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<DialogsController> dialogsControllerProvider) {
    return new ItemSearchFragment_MembersInjector(presenterProvider, cartManagerProvider, dialogsControllerProvider);
  }

  @Override
  public void injectMembers(ItemSearchFragment instance) {
    // Until this runs, the fragment's lateinit fields are unset. Hilt_ItemSearchFragment's inject
    // uses its injected flag so this runs only once per fragment instance.
    injectPresenter(instance, presenterProvider.get());
    injectCartManager(instance, cartManagerProvider.get());
    injectDialogsController(instance, dialogsControllerProvider.get());
  }

  public static void injectPresenter(ItemSearchFragment instance, ItemSearchPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectCartManager(ItemSearchFragment instance, CartManager cartManager) {
    instance.cartManager = cartManager;
  }

  public static void injectDialogsController(ItemSearchFragment instance, DialogsController dialogsController) {
    instance.dialogsController = dialogsController;
  }
}
