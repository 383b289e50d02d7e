package com.telvavik.deliveryguru.ui.checkout.paymentmethod;

/**
 * Implemented by the activity component. Hilt_PaymentMethodActivity calls it once, when the
 * activity's context becomes available, to fill the injected fields of a PaymentMethodActivity.
 */
public interface PaymentMethodActivity_GeneratedInjector {
  void injectPaymentMethodActivity(PaymentMethodActivity paymentMethodActivity);
}
