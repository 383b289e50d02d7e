package com.telvavik.deliveryguru.ui.checkout.shipping;

/**
 * Implemented by the activity component. Hilt_DeliveryAddressActivity calls it once, when the
 * activity's context becomes available, to fill the injected fields of a DeliveryAddressActivity.
 */
public interface DeliveryAddressActivity_GeneratedInjector {
  void injectDeliveryAddressActivity(DeliveryAddressActivity deliveryAddressActivity);
}
