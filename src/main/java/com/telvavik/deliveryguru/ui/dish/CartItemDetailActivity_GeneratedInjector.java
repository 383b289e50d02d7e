package com.telvavik.deliveryguru.ui.dish;

/**
 * Implemented by the activity component. Hilt_CartItemDetailActivity calls it once, when the
 * activity's context becomes available, to fill the injected fields of a CartItemDetailActivity.
 */
public interface CartItemDetailActivity_GeneratedInjector {
  void injectCartItemDetailActivity(CartItemDetailActivity cartItemDetailActivity);
}
