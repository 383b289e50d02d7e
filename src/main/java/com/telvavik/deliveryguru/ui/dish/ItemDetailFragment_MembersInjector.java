/*
 * Dagger members injector for ItemDetailFragment: each injection pulls one instance from each of
 * three providers and writes it straight into the fragment's fields.
 */
package com.telvavik.deliveryguru.ui.dish;

import com.telvavik.deliveryguru.cartmanager.CartManager;
import com.telvavik.deliveryguru.ui.dialogs.DialogsController;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills ItemDetailFragment's fields when the fragment attaches. The presenter is new per injection;
 * CartManager and DialogsController are the shared singleton and activity instances.
 */
public final class ItemDetailFragment_MembersInjector implements MembersInjector<ItemDetailFragment> {
  private final Provider<ItemDetailFragmentPresenter> presenterProvider;

  private final Provider<CartManager> cartManagerProvider;

  private final Provider<DialogsController> dialogsControllerProvider;

  /**
   * Providers are stored unresolved; nothing is fetched until injectMembers runs.
   */
  public ItemDetailFragment_MembersInjector(Provider<ItemDetailFragmentPresenter> presenterProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<DialogsController> dialogsControllerProvider) {
    this.presenterProvider = presenterProvider;
    this.cartManagerProvider = cartManagerProvider;
    this.dialogsControllerProvider = dialogsControllerProvider;
  }

  /**
   * Factory used in place of the constructor, taking the same three providers in the same order.
   */
  public static MembersInjector<ItemDetailFragment> create(Provider<ItemDetailFragmentPresenter> presenterProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<DialogsController> dialogsControllerProvider) {
    return new ItemDetailFragment_MembersInjector(presenterProvider, cartManagerProvider, dialogsControllerProvider);
  }

  /**
   * Calls get() on each provider on every call, in a fixed order: presenter, cart manager, dialogs
   * controller.
   */
  @Override
  public void injectMembers(ItemDetailFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectCartManager(instance, cartManagerProvider.get());
    injectDialogsController(instance, dialogsControllerProvider.get());
  }

  /**
   * Assigns the field directly, so ItemDetailFragment.presenter must not be private; the static
   * form also lets each of the three fields be set on its own.
   */
  public static void injectPresenter(ItemDetailFragment instance, ItemDetailFragmentPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectCartManager(ItemDetailFragment instance, CartManager cartManager) {
    instance.cartManager = cartManager;
  }

  public static void injectDialogsController(ItemDetailFragment instance, DialogsController dialogsController) {
    instance.dialogsController = dialogsController;
  }
}
