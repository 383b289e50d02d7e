/*
 * Sets MenuFragment's presenter and dialogsController fields from two providers kept since
 * construction. injectMembers asks each provider for a value at the moment it runs, presenter
 * first, and passes it to the matching static setter, which assigns the field directly. The
 * setters can also be called on their own with ready values.
 */
package com.telvavik.deliveryguru.ui.menu;

import com.telvavik.deliveryguru.ui.dialogs.DialogsController;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills MenuFragment's fields when the fragment attaches.
 */
public final class MenuFragment_MembersInjector implements MembersInjector<MenuFragment> {
  private final Provider<MenuFragmentPresenter> presenterProvider;

  private final Provider<DialogsController> dialogsControllerProvider;

  public MenuFragment_MembersInjector(Provider<MenuFragmentPresenter> presenterProvider,
      Provider<DialogsController> dialogsControllerProvider) {
    this.presenterProvider = presenterProvider;
    this.dialogsControllerProvider = dialogsControllerProvider;
  }

  /**
   * Only wraps the providers; no value is fetched until injectMembers runs.
   */
  public static MembersInjector<MenuFragment> create(Provider<MenuFragmentPresenter> presenterProvider,
      Provider<DialogsController> dialogsControllerProvider) {
    return new MenuFragment_MembersInjector(presenterProvider, dialogsControllerProvider);
  }

  @Override
  public void injectMembers(MenuFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectDialogsController(instance, dialogsControllerProvider.get());
  }

  public static void injectPresenter(MenuFragment instance, MenuFragmentPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectDialogsController(MenuFragment instance, DialogsController dialogsController) {
    instance.dialogsController = dialogsController;
  }
}
