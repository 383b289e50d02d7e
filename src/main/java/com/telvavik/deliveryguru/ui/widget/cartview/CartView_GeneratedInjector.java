package com.telvavik.deliveryguru.ui.widget.cartview;

/**
 * Implemented by the view component. Hilt_CartView calls it once, from its constructor, to fill the
 * injected fields of a CartView.
 */
public interface CartView_GeneratedInjector {
  void injectCartView(CartView cartView);
}
