package com.telvavik.deliveryguru.ui.menu;

/**
 * Implemented by the fragment component. Hilt_MenuFragment calls it once, from onAttach, to fill
 * the injected fields of a MenuFragment.
 */
public interface MenuFragment_GeneratedInjector {
  void injectMenuFragment(MenuFragment menuFragment);
}
