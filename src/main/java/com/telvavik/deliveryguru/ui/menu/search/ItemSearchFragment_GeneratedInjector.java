package com.telvavik.deliveryguru.ui.menu.search;

/**
 * Implemented by the fragment component. Hilt_ItemSearchFragment calls it once, from onAttach, to
 * fill the injected fields of a ItemSearchFragment.
 */
public interface ItemSearchFragment_GeneratedInjector {
  void injectItemSearchFragment(ItemSearchFragment itemSearchFragment);
}
