package com.telvavik.deliveryguru.ui.groups;

/**
 * Implemented by the fragment component. Hilt_MenuGroupsFragment calls it once, from onAttach, to
 * fill the injected fields of a MenuGroupsFragment.
 */
public interface MenuGroupsFragment_GeneratedInjector {
  void injectMenuGroupsFragment(MenuGroupsFragment menuGroupsFragment);
}
