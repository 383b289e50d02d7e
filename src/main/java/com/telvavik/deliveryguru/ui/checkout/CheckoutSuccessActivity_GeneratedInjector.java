package com.telvavik.deliveryguru.ui.checkout;

/**
 * Implemented by the activity component. Hilt_CheckoutSuccessActivity calls it once, when the
 * activity's context becomes available, to fill the injected fields of a CheckoutSuccessActivity.
 */
public interface CheckoutSuccessActivity_GeneratedInjector {
  void injectCheckoutSuccessActivity(CheckoutSuccessActivity checkoutSuccessActivity);
}
