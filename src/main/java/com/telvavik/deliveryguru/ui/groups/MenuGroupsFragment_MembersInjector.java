/*
 * Sets the presenter and group-selector fields of MenuGroupsFragment from Dagger providers. Each
 * injectMembers call asks each provider once, presenter first. The static setters do the field
 * writes and can be called without an injector instance.
 */
package com.telvavik.deliveryguru.ui.groups;

import com.telvavik.deliveryguru.ui.menu.MenuGroupSelector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills MenuGroupsFragment's fields when the fragment attaches. The MenuGroupSelector is the
 * activity-scoped one that MenuPresenter and MenuFragmentPresenter also hold.
 */
public final class MenuGroupsFragment_MembersInjector implements MembersInjector<MenuGroupsFragment> {
  private final Provider<MenuGroupsPresenter> presenterProvider;

  private final Provider<MenuGroupSelector> menuGroupSelectorProvider;

  public MenuGroupsFragment_MembersInjector(Provider<MenuGroupsPresenter> presenterProvider,
      Provider<MenuGroupSelector> menuGroupSelectorProvider) {
    this.presenterProvider = presenterProvider;
    this.menuGroupSelectorProvider = menuGroupSelectorProvider;
  }

  public static MembersInjector<MenuGroupsFragment> create(Provider<MenuGroupsPresenter> presenterProvider,
      Provider<MenuGroupSelector> menuGroupSelectorProvider) {
    return new MenuGroupsFragment_MembersInjector(presenterProvider, menuGroupSelectorProvider);
  }

  @Override
  public void injectMembers(MenuGroupsFragment instance) {
    // Whether this returns a new or a shared instance depends on how the provider is scoped, not
    // on this class.
    injectPresenter(instance, presenterProvider.get());
    injectMenuGroupSelector(instance, menuGroupSelectorProvider.get());
  }

  public static void injectPresenter(MenuGroupsFragment instance, MenuGroupsPresenter presenter) {
    // Writes the field directly, so presenter must not be private in MenuGroupsFragment. The same
    // holds for menuGroupSelector below.
    instance.presenter = presenter;
  }

  public static void injectMenuGroupSelector(MenuGroupsFragment instance, MenuGroupSelector menuGroupSelector) {
    instance.menuGroupSelector = menuGroupSelector;
  }
}
