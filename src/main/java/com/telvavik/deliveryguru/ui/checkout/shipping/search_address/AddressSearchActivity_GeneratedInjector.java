package com.telvavik.deliveryguru.ui.checkout.shipping.search_address;

/**
 * Implemented by the activity component. Hilt_AddressSearchActivity calls it once, when the
 * activity's context becomes available, to fill the injected fields of a AddressSearchActivity.
 */
public interface AddressSearchActivity_GeneratedInjector {
  void injectAddressSearchActivity(AddressSearchActivity addressSearchActivity);
}
