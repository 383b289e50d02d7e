package com.telvavik.deliveryguru.ui.cart.orderbutton;

/**
 * Implemented by the view component. Hilt_CartOrderButton calls it once, from its constructor, to
 * fill the injected fields of a CartOrderButton.
 */
public interface CartOrderButton_GeneratedInjector {
  void injectCartOrderButton(CartOrderButton cartOrderButton);
}
