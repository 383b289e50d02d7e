package com.telvavik.deliveryguru.ui.cart;

/**
 * Implemented by the activity component. Hilt_CartActivity calls it once, when the activity's
 * context becomes available, to fill the injected fields of a CartActivity.
 */
public interface CartActivity_GeneratedInjector {
  void injectCartActivity(CartActivity cartActivity);
}
