package com.telvavik.deliveryguru.ui.checkout;

/**
 * Implemented by the activity component. Hilt_CheckoutActivity calls it once, when the activity's
 * context becomes available, to fill the injected fields of a CheckoutActivity.
 */
public interface CheckoutActivity_GeneratedInjector {
  void injectCheckoutActivity(CheckoutActivity checkoutActivity);
}
