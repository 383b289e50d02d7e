package com.telvavik.deliveryguru.ui.dish;

/**
 * Implemented by the fragment component. Hilt_ItemDetailFragment calls it once, from onAttach, to
 * fill the injected fields of a ItemDetailFragment.
 */
public interface ItemDetailFragment_GeneratedInjector {
  void injectItemDetailFragment(ItemDetailFragment itemDetailFragment);
}
